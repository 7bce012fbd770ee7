/*
 * Runs the game on libGDX's headless backend so that tests can drive it frame by frame and key by
 * key. start builds the backend only once per JVM. It adds a graphics object that reports the
 * 800x480 size and the test's delta, and a GL20 proxy answered by gl. Every later call resets the
 * game's static state and creates a fresh Game. newGame, frames, press and use all act on that
 * Game and on Game.world, so start or newGame must run first, and dialog reads the open dialog for
 * assertions.
 */
package de.seltera.minifarm.lite;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.input.Key;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.screen.dialog.Dialog;
import de.seltera.minifarm.lite.utils.Savegame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Locale;

/**
 * Test helper: the game on libGDX's headless backend, in an 800x480 window, with the frames and
 * their time driven by the test. The headless backend has no OpenGL; its stand-in here does
 * nothing and answers the few questions libGDX checks, so that textures, the batch and the
 * lightmap's frame buffer build and draw.
 */
public final class Headless {

  /** The time each frame takes, in seconds. */
  public static float delta = 1 / 60f;
  /**
   * The Game made by the latest start; frames and press render it.
   */
  public static Game game;
  /** Set when the game asked the application to quit. */
  public static boolean exited;

  public static Game start() {
    // Gdx.app stays set between tests, so the backend, graphics and GL are built once and later
    // calls go straight to the reset below.
    if (Gdx.app == null) {
      HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
      config.updatesPerSecond = -1; // no loop of its own: the tests run the frames
      new HeadlessApplication(new ApplicationAdapter() {}, config) {
        @Override
        public void exit() {
          // Records the request instead of stopping the JVM, so a test can assert on the quit and
          // keep running.
          exited = true;
        }
      };
      // Every render reads getDeltaTime, so n frames advance the game by n * delta seconds; the
      // size matches the resize below.
      Gdx.graphics = new MockGraphics() {
        public float getDeltaTime() { return delta; }
        public int getWidth() { return 800; }
        public int getHeight() { return 480; }
      };
      Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, Headless::gl);
    }
    // Each test starts as a new user: no saves, default settings, English.
    Gdx.files.external(".minifarmLite").deleteDirectory();
    Gdx.app.getPreferences("minifarm.lite.config").clear();
    Locale.setDefault(Locale.UK);
    Game.langDE = false;
    Game.world = null;
    Calendar.fastForward = false;
    Savegame.index = -1;
    // A key still held when an earlier test ended would otherwise act in this one.
    for (Key key : Input.keys) key.pressed = false;
    // Tests change delta, so it is put back for each test.
    delta = 1 / 60f;
    exited = false;
    game = new Game();
    game.create();
    game.resize(800, 480);
    return game;
  }

  /** Starts the game and a new world in slot 0, as the title menu does. */
  public static Player newGame() {
    start();
    Savegame.update();
    Savegame.index = 0;
    Game.startGame();
    return Game.world.player;
  }

  public static void frames(int n) {
    // With delta 1, for example, n = 121 advances the game by 121 seconds.
    for (int i = 0; i < n; i++) game.render();
  }

  /** A key held for one frame, then let go, after a frame with all keys up. */
  public static void press(int keycode) {
    game.render();
    // The key goes down between two renders, so the first frame sees it up and the second sees it
    // down.
    Game.input.keyDown(keycode);
    game.render();
    // The release comes after the frame, so the game only sees it on the next render.
    Game.input.keyUp(keycode);
  }

  /** The player, facing the tile (x, y) from beside it, uses the item in hand and ends the work. */
  public static boolean use(Item item, int x, int y) {
    Player player = Game.world.player;
    // The player stands one tile below the target with facing 0, so the tile in front is (x, y).
    player.setPosition(x, y + 1);
    player.facing = 0;
    player.activeItem = item;
    player.useActiveItem();
    // Read before the long update that ends the work; false means the item found nothing to do on
    // that tile.
    boolean worked = player.isWorking();
    // A single ten-second update finishes the work that useActiveItem started.
    player.update(10f);
    return worked;
  }

  public static Dialog dialog() {
    try {
      // The field is private; it is null when no dialog is open, and a missing field raises
      // AssertionError so the test fails.
      Field field = Game.class.getDeclaredField("dialog");
      field.setAccessible(true);
      return (Dialog) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static Object gl(Object proxy, Method method, Object[] args) {
    switch (method.getName()) {
      // Nonzero handles, so libGDX treats shaders, programs, textures, buffers and frame buffers
      // as created.
      case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
      case "glGenFramebuffer":
        return 1;
      case "glCheckFramebufferStatus":
        // FrameBuffer checks this status when it is built, so any other answer would fail the
        // lightmap.
        return GL20.GL_FRAMEBUFFER_COMPLETE;
      case "glGetShaderiv": case "glGetProgramiv":
        ((IntBuffer) args[2]).put(0, 1); // compiled, linked
        return null;
      default:
        // Every other call gets a neutral answer by its return type: 0, false, an empty string, or
        // null for void and object results.
        Class<?> type = method.getReturnType();
        return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : type == String.class ? "" : null;
    }
  }
}
