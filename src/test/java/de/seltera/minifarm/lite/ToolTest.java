/*
 * Checks what each tool does to the tile in front of the player: the tiles it changes, the items
 * and counters it gives, how it wears, and the messages it posts. Every test starts a new world
 * and gives the player an empty inventory, so item counts start at zero. Headless.use places the
 * player, uses the tool, and returns whether any work started. Tests use tiles around (80, 80),
 * away from the village.
 */
package de.seltera.minifarm.lite;

import static de.seltera.minifarm.lite.Headless.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.item.DoorItem;
import de.seltera.minifarm.lite.item.FloorItem;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.WallItem;
import de.seltera.minifarm.lite.item.res.DirtItem;
import de.seltera.minifarm.lite.item.res.GrassItem;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.FarmTile;
import de.seltera.minifarm.lite.tile.Tile;

import java.util.List;

class ToolTest {

  private Player player;
  private Map map;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    // An empty inventory, so every count below comes only from the tools.
    player.inventory = new Inventory();
    map = Game.world.map;
  }

  @Test
  void theHoeMakesFarmlandAndTheToolWearsByOneUse() {
    map.setTile(80, 80, Tile.dirt);
    HoeTool hoe = new HoeTool();
    assertTrue(use(hoe, 80, 80));
    assertEquals(Tile.farm, map.getTile(80, 80));
    // A new tool starts at 50 uses; one use leaves 49, shown as 49 / 50 = 98%.
    assertEquals(49, hoe.uses);
    assertEquals("98%", hoe.getMini());
    // Nothing to do: no wear and no work.
    map.setTile(80, 80, Tile.grass);
    assertFalse(use(hoe, 80, 80));
    assertEquals(49, hoe.uses);
  }

  @Test
  void theShovelDigsGrassSandAndFarmlandAndABetterOneDigsDirtIntoWater() {
    ShovelTool shovel = new ShovelTool();
    map.setTile(80, 80, Tile.grass);
    assertTrue(use(shovel, 80, 80));
    assertEquals(Tile.dirt, map.getTile(80, 80));
    // A plain shovel does nothing on dirt.
    assertFalse(use(shovel, 80, 80));
    map.setTile(81, 80, Tile.sand);
    use(shovel, 81, 80);
    map.setTile(82, 80, Tile.farm);
    use(shovel, 82, 80);
    assertEquals(Tile.dirt, map.getTile(82, 80));
    assertEquals(1, player.inventory.getCount(new GrassItem()));
    assertEquals(1, player.inventory.getCount(new SandItem()));

    // At level 2 the shovel digs dirt into water and yields the dirt.
    shovel.setLevel(2);
    assertTrue(use(shovel, 80, 80));
    assertEquals(Tile.water, map.getTile(80, 80));
    assertEquals(1, player.inventory.getCount(new DirtItem()));
  }

  @Test
  void theAxeFellsATreeForWoodWithAMessage() {
    map.setTile(80, 80, Tile.treeLeaf);
    assertTrue(use(new AxeTool(), 80, 80));
    assertEquals(Tile.grass, map.getTile(80, 80));
    assertEquals(1, player.inventory.getCount(new WoodItem()));
    assertEquals(1, player.collectedWood);
    // peek gives the newest message; the text and the wood's sprite are posted together.
    assertEquals("+1", Game.screen.messagesText.peek());
    assertEquals(new WoodItem().getSprite(), (int) Game.screen.messages.peek());
  }

  @Test
  void everyTenthWoodAndStoneIsAnnouncedOnce() {
    // Reaching 10 wood posts "10" after "+1"; taking stone from 3 to 4 posts only "+1".
    player.collectedWood = 9;
    map.setTile(80, 80, Tile.treeFur);
    use(new AxeTool(), 80, 80);
    assertEquals("10", Game.screen.messagesText.peek());
    player.collectedStone = 3;
    map.setTile(80, 80, Tile.stone);
    use(new HammerTool(), 80, 80);
    assertEquals(List.of("+1", "10", "+1"), List.of(Game.screen.messagesText.toArray(String.class)));
  }

  @Test
  void theHammerBreaksStonesAndTakesBuildingsBack() {
    HammerTool hammer = new HammerTool();
    map.setTile(80, 80, Tile.stone);
    map.setTile(81, 80, Tile.wallStone);
    map.setTile(82, 80, Tile.floorWood);
    // The third argument is the ground under the way and the door, and breaking them puts that
    // ground back, as sand and grass below.
    map.setTile(83, 80, Tile.way, Tile.sand.id);
    map.setTile(84, 80, Tile.door, Tile.grass.id);
    for (int x = 80; x <= 84; x++)
      assertTrue(use(hammer, x, 80));
    assertEquals(Tile.dirt, map.getTile(80, 80));
    assertEquals(Tile.dirt, map.getTile(81, 80));
    assertEquals(Tile.dirt, map.getTile(82, 80));
    assertEquals(Tile.sand, map.getTile(83, 80));
    assertEquals(Tile.grass, map.getTile(84, 80));
    // The row yields two stones, yet only the stone tile counts toward collectedStone.
    assertEquals(2, player.inventory.getCount(new StoneItem()));
    assertEquals(1, player.inventory.getCount(new WallItem(1)));
    assertEquals(1, player.inventory.getCount(new FloorItem(0)));
    assertEquals(1, player.inventory.getCount(new DoorItem()));
    assertEquals(1, player.collectedStone);
    // Five uses wear 50 down to 45.
    assertEquals(45, hammer.uses);
  }

  @Test
  void theCanWatersFarmlandOnceAndRefillsAtWater() {
    CanTool can = new CanTool();
    map.setTile(80, 80, Tile.farm);
    assertTrue(use(can, 80, 80));
    assertTrue(FarmTile.getWater(map, 80, 80));
    // One watering leaves 5 in the can; an already watered tile takes no second watering and costs
    // nothing.
    assertEquals(5, can.filled);
    assertFalse(use(can, 80, 80));
    assertEquals(5, can.filled);
    map.setTile(81, 80, Tile.water);
    // Using the can on water raises filled by one, back to 6.
    assertTrue(use(can, 81, 80));
    assertEquals(6, can.filled);
    assertEquals(50, can.uses); // the can does not wear
  }

  @Test
  void aWornOutToolBreaksAndLeavesTheHand() {
    AxeTool axe = new AxeTool();
    // One use left, which the felling spends.
    axe.uses = 1;
    map.setTile(80, 80, Tile.treePalm);
    use(axe, 80, 80);
    // A palm leaves sand where it stood.
    assertEquals(Tile.sand, map.getTile(80, 80));
    assertTrue(axe.depleted());
    assertNull(player.activeItem);
  }
}
