/*
 * Builds on a strip of dirt from tile (80, 80) to (86, 80) in a new game with an empty bag, using
 * Headless.use to apply an item to a tile. It checks which building items turn which ground into
 * which tile, and where they are refused. It also checks that doors toggle while keeping the
 * ground below them, and that a sapling becomes a tree on the fourteenth day. Finally, it checks
 * that furniture placed from an item blocks its tile until a hammer takes it back.
 */
package de.seltera.minifarm.lite;

import static de.seltera.minifarm.lite.Headless.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.entity.furniture.Chair;
import de.seltera.minifarm.lite.entity.furniture.Table;
import de.seltera.minifarm.lite.item.ChairItem;
import de.seltera.minifarm.lite.item.DoorItem;
import de.seltera.minifarm.lite.item.FloorItem;
import de.seltera.minifarm.lite.item.GrassSeed;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.SaplingItem;
import de.seltera.minifarm.lite.item.TableItem;
import de.seltera.minifarm.lite.item.WallItem;
import de.seltera.minifarm.lite.item.res.DirtItem;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

class BuildingTest {

  private Player player;
  private Map map;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    player.inventory = new Inventory();
    map = Game.world.map;
    // Seven tiles of plain dirt, so every placement starts on the same ground.
    for (int x = 80; x <= 86; x++)
      map.setTile(x, 80, Tile.dirt);
  }

  @Test
  void wallsWindowsFloorsWaysSandAndGrassGoOnTheGround() {
    // A stack of two loses one per placement.
    WallItem walls = (WallItem) new WallItem(0).setCount(2);
    assertTrue(use(walls, 80, 80));
    assertEquals(Tile.wallWood, map.getTile(80, 80));
    assertEquals(1, walls.getCount());
    assertFalse(use(walls, 80, 80)); // not on a wall
    use(new WallItem(3), 81, 80);
    use(new FloorItem(1), 82, 80);
    use(new StoneItem(), 83, 80);
    use(new SandItem(), 84, 80);
    use(new GrassSeed(), 85, 80);
    assertEquals(Tile.wallWindow, map.getTile(81, 80));
    assertEquals(Tile.floorStone, map.getTile(82, 80));
    assertEquals(Tile.way, map.getTile(83, 80));
    assertEquals(Tile.sand, map.getTile(84, 80));
    assertEquals(Tile.grass, map.getTile(85, 80));
    assertFalse(use(new WallItem(0), 84, 80)); // not on sand

    map.setTile(86, 80, Tile.water);
    // Dirt fills water and turns it back into ground.
    assertTrue(use(new DirtItem(), 86, 80));
    assertEquals(Tile.dirt, map.getTile(86, 80));
  }

  @Test
  void aDoorIsPlacedOpenAndAnEmptyHandClosesAndOpensIt() {
    assertTrue(use(new DoorItem(), 80, 80));
    assertEquals(Tile.doorOpen, map.getTile(80, 80));
    use(null, 80, 80);
    assertEquals(Tile.door, map.getTile(80, 80));
    assertFalse(map.canMoveTo(player, 80, 80));
    use(null, 80, 80);
    assertEquals(Tile.doorOpen, map.getTile(80, 80));
    // The door keeps the id of the tile it was placed on in the tile's data.
    assertEquals(Tile.dirt.id, map.getData(80, 80)); // the ground under the door
  }

  @Test
  void aSaplingGrowsIntoATreeInFourteenDays() {
    assertTrue(use(new SaplingItem(SaplingItem.typeFur), 80, 80));
    assertEquals(Tile.saplingFur, map.getTile(80, 80));
    // Thirteen day updates leave it a sapling; the fourteenth makes the tree.
    for (int day = 0; day < 13; day++)
      map.updateDay(false);
    assertEquals(Tile.saplingFur, map.getTile(80, 80));
    map.updateDay(false);
    assertEquals(Tile.treeFur, map.getTile(80, 80));
  }

  @Test
  void furnitureIsPlacedFromItsItemOnFreeGroundAndTheHammerTakesItBack() {
    // With the player facing 2, the chair is placed with facing 0.
    player.facing = 2;
    ChairItem chair = new ChairItem();
    use(chair, 81, 80);
    assertTrue(map.getEntityAt(81, 80) instanceof Chair);
    assertEquals(0, map.getEntityAt(81, 80).facing);
    assertTrue(use(new TableItem(), 80, 80));
    assertTrue(map.getEntityAt(80, 80) instanceof Table);
    assertFalse(map.canMoveTo(player, 80, 80));
    assertFalse(use(new TableItem(), 80, 80)); // taken

    assertTrue(use(new HammerTool(), 80, 80));
    // One world update runs before the table is looked for again.
    Game.world.update(0);
    assertNull(map.getEntityAt(80, 80));
    assertEquals(1, player.inventory.getCount(new TableItem()));
    assertTrue(map.canMoveTo(player, 80, 80));
  }
}
