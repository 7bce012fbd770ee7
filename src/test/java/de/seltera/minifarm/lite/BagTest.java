/*
 * Checks the player's bag in a headless game. It covers the starting kit and gold, the keys that
 * open the bag and take an item in hand, and the rule that an empty bag stays shut. It also checks
 * that adding stacks resources, keeps tools apart and announces each addition.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.item.seed.CarrotSeed;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.screen.dialog.InventoryDialog;

class BagTest {

  @Test
  void aNewGameStartsWithTheKitAndAHundredGold() {
    Player player = Headless.newGame();
    assertEquals(100, player.gold);
    assertNull(player.activeItem);
    Class<?>[] kit = {AxeTool.class, CanTool.class, HammerTool.class, HoeTool.class, ShovelTool.class, CarrotSeed.class};
    // Six entries, in the reverse of the order Player.create adds them, with the seeds last and
    // their count of six.
    assertEquals(kit.length, player.inventory.getSize());
    for (int i = 0; i < kit.length; i++)
      assertEquals(kit[i], player.inventory.get(i).getClass());
    assertEquals(6, player.inventory.get(5).getCount());
  }

  @Test
  void button2OpensTheBagAndButton1TakesTheChosenItemInHand() {
    Player player = Headless.newGame();
    Headless.press(Keys.ENTER);
    assertTrue(Headless.dialog() instanceof InventoryDialog);
    // Moves the choice from the axe to the can, the second entry. SPACE then takes it, closes the
    // dialog and leaves five items in the bag.
    Headless.press(Keys.DOWN);
    Headless.press(Keys.SPACE);
    assertNull(Headless.dialog());
    assertTrue(player.activeItem instanceof CanTool);
    assertEquals(5, player.inventory.getSize());

    // Opening the bag puts the item in hand back in first place; closing leaves the hand empty.
    Headless.press(Keys.X);
    assertTrue(player.inventory.get(0) instanceof CanTool);
    Headless.press(Keys.X);
    assertNull(Headless.dialog());
    assertNull(player.activeItem);
    assertEquals(6, player.inventory.getSize());
  }

  @Test
  void anEmptyBagDoesNotOpen() {
    Player player = Headless.newGame();
    // An empty bag with an empty hand is the one case where openInventory shows nothing.
    player.inventory = new Inventory();
    player.openInventory();
    assertNull(Headless.dialog());
    // An item in hand is enough on its own to open the bag.
    player.activeItem = new AxeTool();
    player.openInventory();
    assertTrue(Headless.dialog() instanceof InventoryDialog);
  }

  @Test
  void theBagStacksLikeItemsAndKeepsToolsApart() {
    Player player = Headless.newGame();
    Inventory bag = new Inventory();
    player.inventory = bag;
    player.addItem(new WoodItem());
    player.addItem(new WoodItem().setCount(3));
    player.addItem(new AxeTool(), false);
    player.addItem(new AxeTool(), false);
    // One wood stack of 1 + 3 and two separate axes make three entries.
    assertEquals(3, bag.getSize());
    assertEquals(4, bag.getCount(new WoodItem()));
    assertEquals(2, bag.getCount(new AxeTool()));
    // Each addition is announced with its own count, unless the caller asks for silence.
    assertEquals("+1", Game.screen.messagesText.get(0));
    assertEquals("+3", Game.screen.messagesText.get(1));
    // Only the two wood additions made messages; the axes were added with message set to false.
    assertEquals(2, Game.screen.messages.size);

    Item wood = bag.get(new WoodItem());
    // Emptying the stack leaves its entry in place until cleanUp removes it.
    wood.add(-4);
    bag.cleanUp();
    assertEquals(2, bag.getSize());
    assertNull(bag.get(new WoodItem()));
  }
}
