/*
 * Builds the LWJGL3 configuration and then hands it, with a new Game, to the application. The
 * window mode must be set first, because the Lwjgl3Application constructor opens the window and
 * runs the game loop.
 */
package de.seltera.minifarm.lite.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import de.seltera.minifarm.lite.Game;

/**
 * Desktop start: the game in an 800x480 window.
 */
public class DesktopLauncher
{

  public static void main(String[] args)
  {
    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
    config.setWindowedMode(800, 480);
    new Lwjgl3Application(new Game(), config);
  }

}
