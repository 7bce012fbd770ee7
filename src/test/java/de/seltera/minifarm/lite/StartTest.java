/*
 * Checks how the game starts: how long the intro lasts, how the default locale chooses the
 * language, and how the view, the dialogs and the HUD scale with the window size.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.screen.dialog.Dialog;
import de.seltera.minifarm.lite.screen.dialog.IntroDialog;
import de.seltera.minifarm.lite.screen.dialog.TitleDialog;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.utils.Savegame;

import java.util.Locale;

class StartTest {

  @Test
  void theIntroShowsTwoLogosForSixteenSecondsThenTheTitleMenu() {
    Headless.start();
    assertTrue(Headless.dialog() instanceof IntroDialog);
    assertFalse(Game.showHud);
    // With one-second frames the frame count is a count of seconds: after 16 the intro still
    // shows, and the 17th replaces it.
    Headless.delta = 1f;
    Headless.frames(16);
    assertTrue(Headless.dialog() instanceof IntroDialog);
    Headless.frames(1);
    assertTrue(Headless.dialog() instanceof TitleDialog);
    assertTrue(Game.showHud);
  }

  @Test
  void germanTextsWhereTheLocaleIsGermanyEnglishOtherwise() {
    Headless.start();
    // Only Germany gives German; German in Austria still gives English.
    Locale.setDefault(new Locale("de", "AT"));
    new Game().create();
    assertFalse(Game.langDE);
    assertEquals("--- New ---", Savegame.saves[0]);
    Locale.setDefault(Locale.GERMANY);
    new Game().create();
    assertTrue(Game.langDE);
    assertEquals("--- Neu ---", Savegame.saves[0]);
    assertEquals("Axt", new AxeTool().getName());
    // Leaves English for the rest of the JVM; start also resets it.
    Game.langDE = false;
  }

  @Test
  void theViewTheDialogsAndTheHudScaleWithTheWindowWidth() {
    Headless.start();
    // At 1280 wide the dialogs double and the view triples, and the view width 426 is 1280 / 3
    // rounded down.
    Headless.game.resize(1280, 720);
    assertEquals(2f, Dialog.gui_scale);
    assertEquals(640, Dialog.gui_w);
    assertEquals(352, Dialog.gui_h);
    assertEquals(3f, Game.screen.scale);
    assertEquals(426, Game.screen.w);
    assertEquals(6 * 24, Hud.rAttack.w);
    Headless.game.resize(480, 320);
    assertEquals(1f, Dialog.gui_scale);
    assertEquals(1.8f, Game.screen.scale);
    assertEquals(4 * 24, Hud.rAttack.w);
    Headless.game.resize(320, 240);
    assertEquals(0.7f, Dialog.gui_scale);
    assertEquals(448, Dialog.gui_w);
    assertEquals(2 * 24, Hud.rAttack.w);
    // The attack button keeps 8 pixels from the right edge: 320 - 8 - 48 with its 48-pixel width
    // at this size.
    assertEquals(320 - 8 - 48, Hud.rAttack.x);
  }
}
