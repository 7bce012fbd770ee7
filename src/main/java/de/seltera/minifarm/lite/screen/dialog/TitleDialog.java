/*
 * Runs the title menu. The constructor checks for savegames, picks a German or English option list
 * with or without a Continue entry, sizes the dialog in text cells from the longest entry, and
 * loads the logo and background into static textures, disposing any earlier ones. render draws
 * background, logo, frame and the highlighted list; update moves the selection or acts on it;
 * resize places the dialog and logo. The static textures and logo geometry let drawLogo and
 * drawBackground run without an instance, using the latest constructor's textures and the latest
 * resize's geometry.
 */
package de.seltera.minifarm.lite.screen.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Debug;
import de.seltera.minifarm.lite.utils.Prefs;
import de.seltera.minifarm.lite.utils.Savegame;

@SuppressWarnings("WeakerAccess")
public class TitleDialog extends Dialog {

    public static Texture logoMinifarm = null;
    public static Texture background = null;
    public static int logoX = 0;
    public static int logoY = 0;
    public static int logoW = 0;
    public static int logoH = 0;

    /**
     * The empty entry is a blank spacer row before Exit; update steps over it when moving the
     * selection.
     */
    private static final String[] optionsEN = {"Continue", "New Game", "", "Exit"};
    private static final String[] optionsDE = {"Weiter", "Neues Spiel", "", "Beenden"};

    private static final String[] optionsNoSaveEN = {"New Game", "", "Exit"};
    private static final String[] optionsNoSaveDE = {"Neues Spiel", "", "Beenden"};

    /**
     * Static, so the list chosen by the most recently built TitleDialog is what every instance
     * draws and navigates.
     */
    private static String[] options;

    /**
     * Index into options; which action an index means depends on whether the save or no-save list
     * is in use.
     */
    private int selected = 0;

    private boolean savegameExists = false;

    // CONSTRUCTOR

    public TitleDialog() {
        // check if savegame exists
        Savegame.update();
        if (Savegame.count() > 0) {
            savegameExists = true;
        } else {
            savegameExists = false;
        }

        // set menu options
        if (Game.langDE) {
            if (savegameExists) {
                options = optionsDE;
            } else {
                options = optionsNoSaveDE;
            }
        } else {
            if (savegameExists) {
                options = optionsEN;
            } else {
                options = optionsNoSaveEN;
            }
        }

        // fullscreen dialog
        fullScreen = true;

        // dialog size
        for (int i = 0; i < options.length; i++) {
            // Only ever grows w. For "Neues Spiel" (11 characters) w becomes 11, and the +2 below
            // adds one frame cell on each side, giving 13; h likewise is the entry count plus 2,
            // e.g. 6 for four entries.
            if (options[i].length() > w) {
                w = options[i].length();
            }
        }
        w += 2;
        h = options.length + 2;

        // The textures of an earlier title menu are released before these replace them.
        if (logoMinifarm != null) logoMinifarm.dispose();
        if (background != null) background.dispose();

        // logo image
        logoMinifarm = new Texture(Gdx.files.internal("logoMinifarm.png"), false);

        // background image
        background = new Texture(Gdx.files.internal("backgroundTitle.png"), false);
    }

    // SHOW AND HIDE

    @Override
    public void show() {
        super.show();
        Input.resetInput();
        Hud.iconAction = Hud.BUTTON_OK;
        if (Sounds.optionSnd) {
            Hud.iconMenu = Hud.BUTTON_SND_ON;
        } else {
            Hud.iconMenu = Hud.BUTTON_SND_OFF;
        }
    }

    @Override
    public void hide() {
    }

    // RENDER

    public static void drawLogo() {
        // Uses position and size set by resize; before the first resize all four are 0.
        Game.batch.draw(logoMinifarm, logoX, logoY, logoW, logoH);
    }

    public static void drawBackground() {
        Game.batch.draw(background, 0, 0, gui_w, gui_h);
    }

    @Override
    public void render(Renderer rend) {

        // background
        drawBackground();

        // default settings
        super.render(rend);

        // logo
        drawLogo();

        // frame
        bgColor.set(BLUE);
        drawFrame(0, 0, w, h);

        // draw menu items
        String msg;
        for (int i = 0; i < options.length; i++) {
            msg = options[i];
            // The selected row gets a yellow back with black text, other rows white text; row i
            // sits at cell 1 + i, inside the frame.
            if (i == selected) {
                bgColor.set(YELLOW);
                drawBack(1, 1 + i, w - 2, 1);
                setColor(0, 0, 0);
            } else {
                setColor(1, 1, 1);
            }
            drawString(msg, 1, 1 + i);
        }

    }

    // UPDATE

    @Override
    public void update() {
        super.update();

        // change selected menu entry, confirm entry
        int clicked = 0;
        if (Input.inputAccept) {

            // up
            if (Input.up.pressed) {
                clicked = -1;
                Input.resetInput();

                // down
            } else if (Input.down.pressed) {
                clicked = +1;
                Input.resetInput();

                // click
            } else if (Input.button1.pressed) {

                // With a save the entries are 0 Continue, 1 New Game, 2 blank, 3 Exit; without one
                // they are 0 New Game, 1 blank, 2 Exit. Confirming the blank row does nothing.
                if (savegameExists) {

                    if (selected == 0) {
                        // continue
                        Game.showDialog(new SaveGameDialog(Savegame.LOAD));
                    } else if (selected == 1) {
                        // new game
                        Game.showDialog(new SaveGameDialog(Savegame.NEW));
                    } else if (selected == 3) {
                        Game.exit();
                    }

                } else {

                    if (selected == 0) {
                        // new game
                        Game.showDialog(new SaveGameDialog(Savegame.NEW));
                    } else if (selected == 2) {
                        // exit
                        Game.exit();
                    }

                }

                // exit
            } else if (Input.back.pressed) {
                Game.exit();

                // snd
            } else if (Input.button2.pressed) {
                // Button2 toggles sound, mirrors the new state in the HUD menu icon, and calls
                // Prefs.update after each change.
                if (Sounds.optionSnd) {
                    Hud.iconMenu = Hud.BUTTON_SND_OFF;
                    Sounds.optionSnd = false;
                    Prefs.update();
                    Input.resetInput();
                } else {
                    Hud.iconMenu = Hud.BUTTON_SND_ON;
                    Sounds.optionSnd = true;
                    Prefs.update();
                    Input.resetInput();
                }
            }

            // change selected menu entry
            if (clicked != 0) {
                // The selection wraps, then steps once more past a blank row. With four entries,
                // down from 1 lands on the blank 2 and moves on to 3; up from 0 gives -1, wrapped
                // to 3. The blank is never first or last in any list, so the extra step stays in
                // range.
                selected += clicked;
                int len = options.length;
                if (selected < 0) {
                    selected += len;
                }
                if (selected >= len) {
                    selected -= len;
                }
                if (options[selected].length() == 0) {
                    selected += clicked;
                }
            }
        }

    }

    // RESIZE

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Centers the dialog horizontally; with w = 13, (13*32)/2/2 = 104, so x = gui_w/2 - 104.
        x = (gui_w/2) - (w*32)/2/2;
        y = gui_h/2;
        // The logo is drawn at twice gui_scale, halved again if that is wider than the screen.
        logoW = (int)(logoMinifarm.getWidth() * gui_scale*2);
        logoH = (int)(logoMinifarm.getHeight() * gui_scale*2);

        if (logoW > gui_w) {
            logoW /= 2;
            logoH /= 2;
        }
        logoX = gui_w/2 - logoW/2;
        // With y = gui_h/2 this puts the logo's bottom at gui_h/2 + logoH; for gui_h 720 and logoH
        // 100, logoY = 720 - (360 - 100) = 460.
        logoY = gui_h - (y - logoH);

        Debug.log(this, "Dialog: " + x + ", " + y + ", " + w + ", " + h + ", " + gui_w);

    }
}
