/*
 * Checks the title menu's keys when no save exists. It covers stepping through and wrapping the
 * entries, the quit question on Exit and on the back key, and the sound switch on button 2, which
 * is stored in the preferences and read back by the next start.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.screen.dialog.SaveGameDialog;
import de.seltera.minifarm.lite.screen.dialog.TitleDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningDialog;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.sfx.Sounds;

class TitleMenuTest {

  @BeforeEach
  void title() {
    Headless.start();
    Game.showDialog(new TitleDialog());
  }

  @Test
  void downStepsOverTheSpacerToExitWhichAsksFirst() {
    // Down from New Game lands on Exit, since the spacer cannot be selected.
    Headless.press(Keys.DOWN);
    Headless.press(Keys.SPACE);
    assertTrue(Headless.dialog() instanceof WarningDialog);

    Headless.press(Keys.X); // cancel
    assertTrue(Headless.dialog() instanceof TitleDialog);
    assertFalse(Headless.exited);

    Headless.press(Keys.UP); // wraps from New Game, over the spacer, to Exit
    Headless.press(Keys.SPACE);
    Headless.press(Keys.SPACE); // OK
    assertTrue(Headless.exited);
  }

  @Test
  void theBackKeyAsksToQuitAndTheFirstEntryStartsTheSlots() {
    Headless.press(Keys.ESCAPE);
    assertTrue(Headless.dialog() instanceof WarningDialog);
    Headless.press(Keys.X);
    Headless.press(Keys.SPACE);
    assertTrue(Headless.dialog() instanceof SaveGameDialog);
  }

  @Test
  void button2TogglesTheSoundAndTheNextStartReadsIt() {
    assertTrue(Sounds.optionSnd);
    Headless.press(Keys.X);
    assertFalse(Sounds.optionSnd);
    assertEquals(Hud.BUTTON_SND_OFF, Hud.iconMenu);
    // The setting is checked in the stored preference file itself.
    assertTrue(Gdx.files.external(".prefs/minifarm.lite.config").readString().contains("<entry key=\"sound\">false</entry>"));

    Sounds.optionSnd = true;
    // A new Game reads the stored setting and overrides the value set by hand just before.
    new Game().create();
    assertFalse(Sounds.optionSnd);

    Game.showDialog(new TitleDialog());
    Headless.press(Keys.X);
    assertTrue(Sounds.optionSnd);
    assertEquals(Hud.BUTTON_SND_ON, Hud.iconMenu);
  }
}
