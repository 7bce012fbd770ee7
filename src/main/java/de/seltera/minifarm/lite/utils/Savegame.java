/*
 * Tracks three save slots on external storage: which slot files exist, a JSON list of slot labels,
 * and the slot chosen in index, where -1 means none. update rescans files and labels and clears
 * index; getFreeIndex or a direct assignment then picks a slot, get returns its file, and
 * updateList plus saveList store its new label.
 */
package de.seltera.minifarm.lite.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.World;

public class Savegame {

    public static final int LOAD = 0;
    public static final int NEW = 1;

    private static final String savegameName = ".minifarmLite/savegame.save";
    private static final String savegameList = ".minifarmLite/savegame.list";

    public static int index = -1;

    /**
     * One flag per entry of savegameNames; only update refreshes these flags.
     */
    private static boolean[] savegames = new boolean[3];

    private static final String[] savegameNames = {".minifarmLite/savegame.save",
            ".minifarmLite/savegame.save1", ".minifarmLite/savegame.save2"};

    public static String[] saves = {"Leer", "Leer", "Leer"};

    public static boolean canSave() {
        return Gdx.files.isExternalStorageAvailable();
    }

    public static void update() {
        index = -1;
        if (Gdx.files.isExternalStorageAvailable()) {

            for(int i = 0; i < 3; i++)
                savegames[i] = Gdx.files.external(savegameNames[i]).exists();

            if (Gdx.files.external(savegameList).exists()) {
                FileHandle file = Gdx.files.external(savegameList);
                Json json = new Json();
                // The stored list replaces the default labels, including those set by Prefs.init.
                saves = json.fromJson(String[].class, file.readString());
            }
        }
    }

    public static void updateList(World world) {
        if (index != -1) {
            // The label is built from the game date: day 3, year 2 gives "3. " + season name + "
            // 2".
            saves[index] = world.time.day + ". " + Strings.season[world.time.season][Game.getLang()] + " " + world.time.year;
        }
    }

    public static void saveList() {
        if (canSave()) {
            FileHandle file = Gdx.files.external(savegameList);
            Json json = new Json();
            file.writeString(json.toJson(saves), false);
        }
    }

    public static void getFreeIndex() {
        // Chooses the lowest slot with no file; with all three taken, index stays -1 and get
        // returns null.
        for(int i = 0; i < 3; i++)
            if (!savegames[i]) {
                index = i;
                return;
            }

        index = -1;
    }

    public static int count() {
        int c = 0;
        for(int i = 0; i < 3; i++)
            if (savegames[i]) c++;

        return c;
    }

    public static boolean exist(int i) {
        // Indices outside 0 to 2 report false instead of throwing.
        if ((i >= savegames.length) || (i < 0)) return false;
        return savegames[i];
    }

    public static FileHandle get() {
        if (index == -1) return null;
        return Gdx.files.external(savegameNames[index]);
    }
}
