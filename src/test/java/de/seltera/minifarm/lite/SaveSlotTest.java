/*
 * Drives the save slots both through the title menu and through the game's own calls. The tests
 * check what a new world holds, that the day's end writes the save and its label, and that a used
 * slot asks before it is overwritten. They also check that Continue restores the player, the tiles
 * and the entities. Headless removes the saves before every test, so all slots begin empty.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.dialog.NightDialog;
import de.seltera.minifarm.lite.screen.dialog.SaveGameDialog;
import de.seltera.minifarm.lite.screen.dialog.TitleDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningDialog;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.utils.Savegame;

import java.util.ArrayList;
import java.util.List;

class SaveSlotTest {

  /**
   * Lists the map's entities as class name and tile, sorted so that two maps compare equal
   * whatever order their entities sit in; positions are pixels at 32 per tile, so x 1792 gives
   * tile 56.
   */
  private static List<String> entities(Map map) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < map.entities.size(); i++) {
      Entity e = map.entities.get(i);
      names.add(e.getClass().getSimpleName() + "@" + e.x / 32 + "," + e.y / 32);
    }
    names.sort(null);
    return names;
  }

  @Test
  void anEmptySlotStartsANewWorldWithTheVillage() {
    Headless.start();
    Game.showDialog(new TitleDialog());
    Headless.press(Keys.SPACE); // New Game
    Headless.press(Keys.SPACE); // slot 1
    // No dialog left means the menus closed and the new world runs.
    assertNull(Headless.dialog());
    assertEquals(0, Savegame.index);
    assertEquals(List.of("Bed@56,63", "Bed@65,57", "Bed@73,63", "Gustav@64,62", "Lilly@62,64", "Opa@66,64",
        "Table@54,64", "Table@63,58", "Table@75,64", "Wagon@58,64", "Well@64,66"), entities(Game.world.map));
    assertEquals(Tile.door, Game.world.map.getTile(64, 60));
    assertEquals(Tile.farm, Game.world.map.getTile(69, 59));
    assertTrue(Game.world.player.isAt(64, 64));
    // A few frames check that the new world updates and renders without throwing.
    Headless.frames(3);
  }

  @Test
  void theDaysEndSavesTheWorldAndLabelsTheSlot() {
    Headless.newGame();
    // 121 frames of one second each; night falls within that time and the save is written with it.
    Headless.delta = 1f;
    Headless.frames(121);
    assertTrue(Headless.dialog() instanceof NightDialog);
    assertTrue(Savegame.get().exists());
    assertEquals("2. Spring 0", Savegame.saves[0]);
    // The label survives a fresh read of the saves, so it was stored and not only kept in memory.
    Savegame.update();
    assertEquals("2. Spring 0", Savegame.saves[0]);
  }

  @Test
  void aUsedSlotAsksBeforeItIsOverwritten() {
    Headless.newGame();
    // Once a save exists, Continue heads the title menu and New Game moves to the second entry.
    Game.saveGame();
    Game.stopGame();
    Headless.press(Keys.DOWN); // New Game, under Continue
    Headless.press(Keys.SPACE);
    Headless.press(Keys.SPACE);
    // The chosen slot holds a save, so picking it asks first.
    assertTrue(Headless.dialog() instanceof WarningDialog);
    // X cancels the question and returns to the slot list.
    Headless.press(Keys.X);
    assertTrue(Headless.dialog() instanceof SaveGameDialog);
    Headless.press(Keys.SPACE);
    Headless.press(Keys.SPACE); // OK
    assertNull(Headless.dialog());
    assertNotNull(Game.world);

    Game.showDialog(new SaveGameDialog(Savegame.NEW));
    // Escape in the slot list goes back to the title menu.
    Headless.press(Keys.ESCAPE);
    assertTrue(Headless.dialog() instanceof TitleDialog);
  }

  @Test
  void continueLoadsTheWorldAsItWasSaved() {
    Player player = Headless.newGame();
    player.setPosition(60, 61);
    player.facing = 3;
    player.gold = 42;
    // The hoe moves from the inventory to the hand; after loading it must be back in the hand,
    // with five items left in the inventory.
    player.activeItem = player.inventory.remove(3); // the hoe
    player.collectedWood = 12;
    // A tile with extra data, to check that both the tile and its data survive.
    Game.world.map.setTile(70, 70, Tile.farm, 0x80);
    // The entities before saving, compared with the loaded ones below.
    List<String> saved = entities(Game.world.map);
    Game.saveGame();
    Game.stopGame();

    Headless.press(Keys.SPACE); // Continue
    Headless.press(Keys.DOWN); // slot 2 is empty and cannot be picked
    Headless.press(Keys.SPACE);
    // Picking the empty slot loads nothing.
    assertNull(Game.world);
    Headless.press(Keys.UP);
    Headless.press(Keys.SPACE);
    assertNull(Headless.dialog());

    player = Game.world.player;
    assertTrue(player.isAt(60, 61));
    assertEquals(3, player.facing);
    assertEquals(42, player.gold);
    assertTrue(player.activeItem instanceof HoeTool);
    assertEquals(5, player.inventory.getSize());
    assertEquals(12, player.collectedWood);
    assertSame(Game.world.maps[0], player.map);
    assertEquals(Tile.farm, Game.world.map.getTile(70, 70));
    assertEquals(0x80, Game.world.map.getData(70, 70));
    assertEquals(saved, entities(Game.world.map));
    Headless.frames(3);
  }
}
