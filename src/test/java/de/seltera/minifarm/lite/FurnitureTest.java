/*
 * Places furniture from its items in a headless game with an empty bag and drives the dialogs by
 * keys. The workbench crafts only what the materials in the bag cover. The chest moves items both
 * ways, keeps them over a save, and keeps them inside the ChestItem its hammer returns. The wagon
 * sells a crop for gold but refuses wood.
 */
package de.seltera.minifarm.lite;

import static de.seltera.minifarm.lite.Headless.use;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.entity.furniture.Chest;
import de.seltera.minifarm.lite.entity.furniture.Workbench;
import de.seltera.minifarm.lite.item.ChestItem;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.OvenItem;
import de.seltera.minifarm.lite.item.WorkbenchItem;
import de.seltera.minifarm.lite.item.crops.CarrotCrop;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.dialog.ContainerDialog;
import de.seltera.minifarm.lite.screen.dialog.CraftingDialog;
import de.seltera.minifarm.lite.tile.Tile;

class FurnitureTest {

  private Player player;
  private Map map;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    player.inventory = new Inventory();
    map = Game.world.map;
    map.setTile(80, 80, Tile.dirt);
  }

  @Test
  void theWorkbenchCraftsFromTheMaterialsInTheBag() {
    assertTrue(use(new WorkbenchItem(), 80, 80));
    assertTrue(map.getEntityAt(80, 80) instanceof Workbench);
    // Four stones, one fewer than the oven needs.
    player.addItem(new StoneItem().setCount(4), false);
    use(null, 80, 80);
    assertTrue(Headless.dialog() instanceof CraftingDialog);
    Headless.press(Keys.SPACE); // the oven takes five stones
    // No oven appears from four stones.
    assertEquals(0, player.inventory.getCount(new OvenItem()));

    // Closes the crafting dialog before the bag is topped up.
    Game.showDialog(null);
    player.addItem(new StoneItem(), false);
    player.addItem(new WoodItem().setCount(2), false);
    use(null, 80, 80);
    Headless.press(Keys.SPACE);
    // With five stones the oven is made from them alone: the wood stays, and the bag holds only
    // the oven and the wood.
    Headless.press(Keys.X);
    assertEquals(1, player.inventory.getCount(new OvenItem()));
    assertEquals(0, player.inventory.getCount(new StoneItem()));
    assertEquals(2, player.inventory.getCount(new WoodItem()));
    assertEquals(2, player.inventory.getSize());
  }

  @Test
  void theChestTakesItemsFromTheBagGivesThemBackAndKeepsThemOverASave() {
    use(new ChestItem().create(), 80, 80);
    Chest chest = (Chest) map.getEntityAt(80, 80);
    player.addItem(new AxeTool(), false);
    player.addItem(new WoodItem().setCount(3), false);
    use(null, 80, 80);
    assertTrue(Headless.dialog() instanceof ContainerDialog);
    Headless.press(Keys.LEFT); // the bag's side
    Headless.press(Keys.SPACE); // the wood goes into the chest
    Headless.press(Keys.RIGHT);
    Headless.press(Keys.SPACE);
    Headless.press(Keys.SPACE); // and comes back
    Headless.press(Keys.LEFT);
    Headless.press(Keys.DOWN);
    Headless.press(Keys.SPACE); // the axe goes in
    // X closes the dialog with the axe in the chest and all three wood back in the bag.
    Headless.press(Keys.X);
    assertEquals(1, chest.inventory.getSize());
    assertTrue(chest.inventory.get(0) instanceof AxeTool);
    assertEquals(3, player.inventory.getCount(new WoodItem()));

    // A save and a load rebuild the world, so the chest is fetched again from the new map.
    Game.saveGame();
    Game.loadGame();
    chest = (Chest) Game.world.map.getEntityAt(80, 80);
    assertTrue(chest.inventory.get(0) instanceof AxeTool);

    // The hammer takes the chest with its contents.
    player = Game.world.player;
    use(new HammerTool(), 80, 80);
    ChestItem item = (ChestItem) player.inventory.get(0);
    assertTrue(item.inventory.get(0) instanceof AxeTool);
    // The map is taken from the loaded world too, and one update runs before the chest is placed
    // again.
    map = Game.world.map;
    Game.world.update(0);
    map.setTile(81, 80, Tile.dirt);
    use(item, 81, 80);
    assertTrue(((Chest) map.getEntityAt(81, 80)).inventory.get(0) instanceof AxeTool);
  }

  @Test
  void aCropUsedOnTheWagonTurnsIntoGold() {
    // Tile (57, 64) with facing 2 puts the wagon on the tile in front.
    player.setPosition(57, 64);
    player.facing = 2;
    player.activeItem = new WoodItem();
    player.useActiveItem();
    // Wood is not sold: the gold stays at 100 and the wood stays in hand.
    assertEquals(100, player.gold);
    assertNotNull(player.activeItem);

    player.activeItem = new CarrotCrop().setCount(3);
    player.useActiveItem();
    // Three carrots bring 3 x 4 gold, and the emptied stack leaves the hand.
    assertEquals(100 + 3 * 4, player.gold);
    assertNull(player.activeItem);
  }
}
