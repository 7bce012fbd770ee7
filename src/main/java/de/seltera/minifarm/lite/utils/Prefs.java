/*
 * Loads the sound option from libGDX preferences, labels the three save slots in German or
 * English, and writes the sound option back on update.
 */
package de.seltera.minifarm.lite.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.sfx.Sounds;

public class Prefs {

    private static Preferences prefs;

    public static void init() {
        prefs = Gdx.app.getPreferences("minifarm.lite.config");

        // Sound defaults to on when no value has been stored yet.
        Sounds.optionSnd = prefs.getBoolean("sound", true);

        if (Game.langDE) {
            Savegame.saves[0] = "--- Neu ---";
            Savegame.saves[1] = "--- Neu ---";
            Savegame.saves[2] = "--- Neu ---";
        }
        else
        {
            Savegame.saves[0] = "--- New ---";
            Savegame.saves[1] = "--- New ---";
            Savegame.saves[2] = "--- New ---";
        }
    }

    public static void update() {
        // Before init has run, prefs is null, so nothing is stored.
        if (prefs != null) {
            prefs.putBoolean("sound", Sounds.optionSnd);
            prefs.flush();
        }
    }

}
