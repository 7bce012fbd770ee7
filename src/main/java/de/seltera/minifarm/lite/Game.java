/*
 * Runs the game through the libGDX application lifecycle and keeps the screen, input, batch,
 * camera and world in static fields that the rest of the program reads. Each frame draws the
 * screen, then any open dialog on a GUI-sized projection, then updates either the dialog or the
 * screen, then draws the HUD and finally calls Input.update. After create(), showDialog is the
 * only method that changes the active dialog. Touch events drive a virtual stick and two buttons,
 * and confirmations come back through onOK and onCancel, keyed by warning id.
 */
package de.seltera.minifarm.lite;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Json;

import de.seltera.minifarm.lite.input.EventListener;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.input.Pointer;
import de.seltera.minifarm.lite.map.World;
import de.seltera.minifarm.lite.screen.Screen;
import de.seltera.minifarm.lite.screen.dialog.Dialog;
import de.seltera.minifarm.lite.screen.dialog.IntroDialog;
import de.seltera.minifarm.lite.screen.dialog.SaveGameDialog;
import de.seltera.minifarm.lite.screen.dialog.TitleDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningEvent;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Debug;
import de.seltera.minifarm.lite.utils.Prefs;
import de.seltera.minifarm.lite.utils.Savegame;

import java.util.Locale;
import java.util.Random;

public class Game implements ApplicationListener, EventListener, WarningEvent
{

  public static final boolean debugMode = false;

  public static final float SPEED_MOVING = 0.35f;
  public static final float SPEED_WORKING = 0.70f;

  public static Game instance = null;

  public static Screen screen;
  public static Input input;
  public static SpriteBatch batch;

  public static OrthographicCamera cam;

  public static World world;

  public static boolean showHud = true;
  private static Dialog dialog;
  
  /**
   * German when true; getLang maps it to index 0 and otherwise to 1, the two positions used by
   * each Strings array.
   */
  public static boolean langDE = false;
  public static final int WARNING_OVERWRITE = 0;
  public static final int WARNING_EXIT = 1;

  public Hud hud;

  public int frameSkip = 0;

  public static final Random rnd = new Random();

  public static int flickerFrame = 0;

  @Override
  public void create()
  {
    instance = this;
    Debug.enabled = false;
    Debug.log(this, "-> create()");

    Asset.init();

    Sounds.init();

    // Asset.init() above loads these icons, so it must come first. Only the desktop window has
    // icons.
    if (Gdx.graphics instanceof Lwjgl3Graphics)
      ((Lwjgl3Graphics) Gdx.graphics).getWindow().setIcon(Asset.icons);
    // Matches only locales whose string contains de_DE, so de_AT or plain de stay English.
    if (Locale.getDefault().toString().contains("de_DE"))
    {
      langDE = true;
    }

    Prefs.init();

    batch = new SpriteBatch();

    // Keeps the back and menu keys from being handled by the system, so the game receives them.
    Gdx.input.setCatchBackKey(true);
    Gdx.input.setCatchMenuKey(true);

    screen = new Screen();

    input = Input.getInstance();
    Gdx.input.setInputProcessor(input);
    Input.setListener(this);

    hud = new Hud();
    hud.init();

    dialog = new IntroDialog();
    dialog.show();

  }

  public static Game getInstance()
  {
    return instance;
  }

  @Override
  public void resize(int width, int height)
  {
    Debug.log(this, "-> resize(" + width + ", " + height + ")");

    cam = new OrthographicCamera(width, height);
    cam.position.set(width / 4, height / 4, 0);

    // Width bands pick the GUI scale: above 800 gives 2, up to 320 gives 0.7, up to 480 gives 1,
    // and anything in between gives 1.5.
    if (width > 800)
    {
      Dialog.gui_scale = 2;
    }
    else if (width <= 320)
    {
      Dialog.gui_scale = 0.7f;
    }
    else if (width <= 480)
    {
      Dialog.gui_scale = 1;
    }
    else
    {
      Dialog.gui_scale = 1.5f;
    }
    // GUI size is the window size divided by the scale, rounded down to a multiple of 16: 1280x720
    // at scale 2 gives 640 by 360, and 360 is trimmed to 352.
    Dialog.gui_w = (int) (width / Dialog.gui_scale);
    if (Dialog.gui_w % 16 != 0) Dialog.gui_w -= Dialog.gui_w % 16;
    Dialog.gui_h = (int) (height / Dialog.gui_scale);
    if (Dialog.gui_h % 16 != 0) Dialog.gui_h -= Dialog.gui_h % 16;

    if (screen != null) screen.resize(width, height);
    if (dialog != null) dialog.resize(width, height);

    // Uses the same width bands as the GUI scale and passes 6, 2, 4 and 4 to the HUD.
    if (width > 800)
    {
      hud.resize(width, height, 6);
    }
    else if (width <= 320)
    {
      hud.resize(width, height, 2);
    }
    else if (width <= 480)
    {
      hud.resize(width, height, 4);
    }
    else
    {
      hud.resize(width, height, 4);
    }

    cam.update();
  }

  @Override
  public void render()
  {
    // Shifting by 9 divides the clock by 512, so the value steps through 0, 1, 2, changing about
    // every half second.
    flickerFrame = (int) ((System.currentTimeMillis() >> 9) % 3);

    Gdx.gl20.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    if (screen != null)
    {

      if (dialog != null)
      {
        // A full-screen dialog covers the screen, so the screen is not drawn beneath it.
        if (!dialog.fullScreen) screen.render();
      }
      else screen.render();

      if (dialog != null)
      {
        Asset.switchTileset(Asset.TILESET_GUI);
        screen.drawGUI = true;
        batch.setColor(1f, 1f, 1f, 1f);
        // Dialogs draw in gui_w by gui_h units, which the batch stretches over the whole window,
        // so they appear enlarged by gui_scale.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Dialog.gui_w, Dialog.gui_h);
        batch.begin();
        dialog.render(screen);
        batch.end();
        batch.setColor(1f, 1f, 1f, 1f);
      }

      // Only one of the two is updated each frame, so screen logic stands still while a dialog is
      // open.
      if (dialog != null)
      {
        dialog.update();
      }
      else
      {
        screen.update();
      }

    }

    if (showHud)
    {
      batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
          Gdx.graphics.getHeight());
      batch.begin();
      hud.render(batch);
      batch.end();
    }

    Input.update();
  }

  @Override
  public void pause()
  {
    Debug.log(this, "-> pause()");
  }

  @Override
  public void resume()
  {
    Debug.log(this, "-> resume()");
    Input.setListener(this);
  }

  @Override
  public void dispose()
  {
    Debug.log(this, "-> dispose()");

    Asset.dispose();
  }

  public static void showDialog(Dialog dialog)
  {

    // Hides the old dialog before replacing it. Passing null leaves no dialog, so the screen draws
    // and updates alone. A new dialog is sized to the current window before it is shown.
    if (Game.dialog != null) Game.dialog.hide();

    Game.dialog = dialog;
    if (dialog != null)
    {
      Game.dialog.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
      Game.dialog.show();
    }

    Input.resetInput();

  }

  @Override
  public void touchDown(Pointer pointer)
  {
    checkDPad();
  }

  @Override
  public void touchUp(Pointer pointer)
  {
    checkDPad();
  }

  @Override
  public void touchDragged(Pointer pointer)
  {
    checkDPad();
  }

  private void checkDPad()
  {
    // Each touch event recomputes all button and direction states from where the pointers are now.
    Input.button1.pressed = Input.pointersIn(Hud.rAttack);
    Input.button2.pressed = Input.pointersIn(Hud.rMenu);

    Pointer pointer = Input.getPointerIn(hud.rStick);
    if (pointer != null)
    {
      // The dead zone is w / 6 around the stick centre. With w 96, a pointer 20 left of midX and 5
      // below midY presses left only and clears up and down. Inside the overall dead zone, the
      // directions keep their previous states.
      if (hud.rStick.length(pointer.x, pointer.y) > hud.rStick.w / 6)
      {

        if (hud.rStick.lenH(pointer.x, pointer.y) > hud.rStick.w / 6)
        {
          if (pointer.x < hud.rStick.midX)
          {
            Input.left.pressed = true;
            Input.right.pressed = false;
          }
          else if (pointer.x > hud.rStick.midX)
          {
            Input.left.pressed = false;
            Input.right.pressed = true;
          }
        }
        else
        {
          Input.left.pressed = false;
          Input.right.pressed = false;
        }

        if (hud.rStick.lenV(pointer.x, pointer.y) > hud.rStick.w / 6)
        {
          // A y smaller than midY counts as down.
          if (pointer.y < hud.rStick.midY)
          {
            Input.down.pressed = true;
            Input.up.pressed = false;
          }
          else if (pointer.y > hud.rStick.midY)
          {
            Input.up.pressed = true;
            Input.down.pressed = false;
          }
        }
        else
        {
          Input.down.pressed = false;
          Input.up.pressed = false;
        }

      }

    }
    else
    {
      Input.left.pressed = false;
      Input.right.pressed = false;
      Input.down.pressed = false;
      Input.up.pressed = false;
    }
  }
  
  public static int getLang() {

    return (langDE ? 0 : 1);
    
  }

  public static void startGame()
  {
    // Creates a fresh world, closes any dialog, then updates the world's sounds.
    world = new World();
    world.newWorld();
    showDialog(null);
    world.updateSounds(true);
  }

  public static void saveGame()
  {
    // Writes the whole world as JSON to the slot file, replacing its contents, then refreshes and
    // stores the savegame list. Nothing happens when canSave() is false.
    if (Savegame.canSave())
    { 
      FileHandle fh = Savegame.get();
      Json js = new Json();

      fh.writeString(js.toJson(world), false);

      Savegame.updateList(world);
      Savegame.saveList();
    }
  }

  public static void loadGame()
  {
    if (Savegame.canSave())
    {
      FileHandle fh = Savegame.get();
      Json js = new Json();

      world = js.fromJson(World.class, fh.readString());

      showDialog(null);
      world.updateSounds(true);
    }
  }

  public static void stopGame()
  {
    // Opens the title dialog first, then stops the four season tracks and frees the world, so
    // world must not be null here.
    showDialog(new TitleDialog());
    Sounds.autum.stop();
    Sounds.spring.stop();
    Sounds.winter.stop();
    Sounds.summer.stop();
    world.dispose();
    world = null;
  }

  public static void exit()
  {

    // Asks for confirmation; the answer returns through onOK or onCancel with WARNING_EXIT.
    if (langDE)
    {
      showDialog(new WarningDialog(Game.getInstance(), WARNING_EXIT, "Moechtest du das Spiel wirklich beenden?"));
    }
    else
    {
      showDialog(new WarningDialog(Game.getInstance(), WARNING_EXIT, "Would you like to quit your game?"));
    }
  }

  public static void doExit()
  {
    Gdx.app.exit();
  }

  @Override
  public void onOK(final int id)
  {
    // Confirming the exit quits the app; confirming an overwrite starts a new world.
    if (id == WARNING_EXIT)
    {
      doExit();
    }
    else if (id == WARNING_OVERWRITE)
    {
      startGame();
    }
  }

  @Override
  public void onCancel(final int id)
  {
    // Cancelling the exit returns to the title dialog; cancelling an overwrite reopens a
    // SaveGameDialog for Savegame.NEW.
    if (id == WARNING_EXIT)
    {
      showDialog(new TitleDialog());
    }
    else if (id == WARNING_OVERWRITE)
    {
      showDialog(new SaveGameDialog(Savegame.NEW));
    }
  }

}
