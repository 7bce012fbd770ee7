/*
 * Logs a message tagged with the caller's simple class name, only while enabled is true.
 */
package de.seltera.minifarm.lite.utils;

import com.badlogic.gdx.Gdx;

public class Debug {

    public static boolean enabled = false;

    public static void log(Object object, String msg) {
        if (enabled) Gdx.app.log(object.getClass().getSimpleName(), msg);
    }
}
