/*
 * Checks walking in three ways: a key first turns and then steps the player while the view
 * follows, some tiles and entities block a move, and the HUD's touch stick and buttons set the
 * same inputs as the keys. Touch positions count from the window's top while the HUD's rectangles
 * count from its bottom, hence the 480 - y conversions.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.dialog.InventoryDialog;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.tile.Tile;

class WalkTest {

  /** The left edge of the view, as render places it. */
  private static int viewX() throws ReflectiveOperationException {
    // The offset is updated first so it matches the player's position; the field is private.
    Game.screen.updateOffset();
    java.lang.reflect.Field field = Game.screen.getClass().getDeclaredField("xOffset");
    field.setAccessible(true);
    return field.getInt(Game.screen);
  }

  @Test
  void aKeyTurnsThePlayerThenStepsAndTheViewFollows() throws ReflectiveOperationException {
    Player player = Headless.newGame();
    player.setPosition(80, 80); // away from the village
    // Dirt to the right keeps the step open.
    Game.world.map.setTile(81, 80, Tile.dirt);
    // One frame sets the view before its position is read.
    Headless.frames(1);
    int view = viewX();
    Headless.delta = 0.05f;
    // A short press turns the player right, facing 2, without a step.
    Headless.press(Keys.RIGHT);
    Headless.frames(10);
    assertEquals(2, player.facing);
    assertTrue(player.isAt(80, 80));
    // Already facing right, D starts a step, and ten frames of 0.05 s, half a second, finish it.
    Headless.press(Keys.D);
    assertTrue(player.isMoving());
    Headless.frames(10);
    assertTrue(player.isAt(81, 80));
    assertEquals(81 * 32, player.x);
    // The view moved by exactly one tile, 32 pixels.
    assertEquals(view + 32, viewX());
  }

  @Test
  void waterTreesStonesWallsClosedDoorsAndFurnitureBlockButVillagersLetThePlayerPass() {
    Player player = Headless.newGame();
    Map map = Game.world.map;
    Tile[] blocking = {Tile.water, Tile.treeLeaf, Tile.stone, Tile.wallWood, Tile.wallWindow, Tile.door};
    for (Tile tile : blocking) {
      map.setTile(80, 80, tile);
      // The tile's class name labels a failure.
      assertFalse(map.canMoveTo(player, 80, 80), tile.getClass().getSimpleName());
    }
    Tile[] open = {Tile.dirt, Tile.grass, Tile.sand, Tile.farm, Tile.floorWood, Tile.way, Tile.doorOpen};
    for (Tile tile : open) {
      map.setTile(80, 80, tile);
      assertTrue(map.canMoveTo(player, 80, 80), tile.getClass().getSimpleName());
    }
    assertFalse(map.canMoveTo(player, -1, 5));
    assertFalse(map.canMoveTo(player, 63, 58)); // a table
    assertFalse(map.canMoveTo(player, 64, 66)); // the well
    // The player may walk onto Opa's tile, but Opa may not walk onto the player's.
    assertTrue(map.canMoveTo(player, 66, 64)); // Opa
    assertFalse(map.canMoveTo(map.getEntityAt(66, 64), 64, 64)); // the player blocks Opa
  }

  @Test
  void theHudStickAndButtonsDriveTheGameAsTheKeysDo() {
    Player player = Headless.newGame();
    player.setPosition(80, 80);
    Game.world.map.setTile(79, 80, Tile.dirt);
    Headless.frames(1);
    // The stick fills the bottom left corner; touches count from the top of the window.
    Game.input.touchDown(10, 480 - Headless.game.hud.rStick.midY, 0, 0);
    // Only left is set at this point of the stick.
    assertTrue(Input.left.pressed);
    assertFalse(Input.up.pressed || Input.down.pressed || Input.right.pressed);
    Headless.delta = 0.05f;
    // One second of walking left.
    Headless.frames(20);
    Game.input.touchUp(10, 480 - Headless.game.hud.rStick.midY, 0, 0);
    assertFalse(Input.left.pressed);
    // 3 is the facing for left.
    assertEquals(3, player.facing);
    assertTrue(player.x < 80 * 32);

    Headless.frames(10);
    // One pixel inside the corner of the menu button.
    Game.input.touchDown(Hud.rMenu.x + 1, 480 - Hud.rMenu.y - 1, 0, 0);
    assertTrue(Input.button2.pressed);
    Headless.frames(1);
    Game.input.touchUp(Hud.rMenu.x + 1, 480 - Hud.rMenu.y - 1, 0, 0);
    // Pressing and releasing the menu button opens the inventory, and the HUD icons switch to OK
    // and Cancel.
    assertTrue(Headless.dialog() instanceof InventoryDialog);
    assertEquals(Hud.BUTTON_OK, Hud.iconAction);
    assertEquals(Hud.BUTTON_CANCEL, Hud.iconMenu);

    Headless.frames(1);
    // In the inventory the attack button acts as OK: it closes the dialog and puts the chosen item
    // in the hand.
    Game.input.touchDown(Hud.rAttack.x + 1, 480 - Hud.rAttack.y - 1, 0, 0);
    Headless.frames(1);
    Game.input.touchUp(Hud.rAttack.x + 1, 480 - Hud.rAttack.y - 1, 0, 0);
    assertNull(Headless.dialog());
    assertNotNull(player.activeItem);
    assertEquals(Hud.BUTTON_NORMAL, Hud.iconAction);
  }
}
