/*
 * Runs the calendar in a headless game. It covers a day of one-second frames with its evening
 * darkening and night dialog, the rollover of days, seasons and years, and rain and snow. It also
 * covers sleeping in the bed of house 1 and leaving for the title through a warning.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.screen.dialog.NightDialog;
import de.seltera.minifarm.lite.screen.dialog.TitleDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningDialog;

class DayTest {

  private Player player;
  private Calendar time;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    time = Game.world.time;
  }

  @Test
  void aDayLastsTwoMinutesDarkensAtEveningAndEndsWithTheNightDialog() {
    // Each frame advances one second, so 60 frames make a minute.
    Headless.delta = 1f;
    Headless.frames(60);
    assertEquals(1f, time.dayColor);
    assertEquals(5, time.timePerc);
    // At 115 seconds the evening has darkened below half. At 121 seconds the second day has begun
    // with the night dialog, which closes itself three frames later.
    Headless.frames(55);
    assertTrue(time.dayColor < 0.5f);
    Headless.frames(6);
    assertEquals(2, time.day);
    assertTrue(Headless.dialog() instanceof NightDialog);
    Headless.frames(3);
    assertNull(Headless.dialog());
  }

  @Test
  void thirtyOneDaysMakeASeasonAndFourSeasonsAYear() {
    // Day 31 of season 3 in year 0 rolls over to day 1 of season 0 in year 1, while day 30 only
    // moves on to day 31.
    time.init(31, 3, 0);
    time.updateDay();
    assertEquals(1, time.day);
    assertEquals(0, time.season);
    assertEquals(1, time.year);
    time.init(30, 0, 1);
    time.updateDay();
    assertEquals(31, time.day);
    assertEquals(0, time.season);
    time.weather = Calendar.WEATHER_RAIN;
    assertTrue(time.isRaining());
    assertFalse(time.isSnowing());
    // The same rain weather counts as snow once the season is winter.
    time.season = Calendar.SEASON_WINTER;
    assertTrue(time.isSnowing());
    Headless.frames(2);
  }

  @Test
  void sleepingInABedEndsTheDayAndSavesTheGame() {
    player.setPosition(65, 58);
    player.facing = 0; // the bed of house 1
    player.useActiveItem();
    assertTrue(Calendar.fastForward);
    // Fast-forward ends the day within 80 frames, clears the flag and saves, with the new date as
    // the first save's label.
    Headless.frames(80);
    assertEquals(2, time.day);
    assertFalse(Calendar.fastForward);
    assertTrue(Headless.dialog() instanceof NightDialog);
    assertEquals("2. Spring 0", de.seltera.minifarm.lite.utils.Savegame.saves[0]);
  }

  @Test
  void backAsksBeforeLeavingTheGameForTheTitle() {
    Headless.press(Keys.ESCAPE);
    assertTrue(Headless.dialog() instanceof WarningDialog);
    // X cancels the warning and keeps the world; SPACE later confirms and drops the world for the
    // title.
    Headless.press(Keys.X);
    assertNull(Headless.dialog());
    assertNotNull(Game.world);
    Headless.press(Keys.ESCAPE);
    Headless.press(Keys.SPACE);
    assertTrue(Headless.dialog() instanceof TitleDialog);
    assertNull(Game.world);
    Headless.frames(2);
  }
}
