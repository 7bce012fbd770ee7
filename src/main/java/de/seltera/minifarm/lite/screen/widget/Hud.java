/*
 * Draws the on-screen controls: a direction stick, an action button and a menu button, all
 * translucent. init loads the textures, with btnTex indexed by the BUTTON_ constants; resize
 * derives sizes and rectangles from a scale; render draws the action and menu buttons from the
 * static iconAction and iconMenu, which dialogs set; dispose frees the textures. render reads
 * textures and rectangles that init and resize create, so both must run first. btnTex, rAttack,
 * rMenu, the icon states, BUTTON_BORDER and BUTTON_MARGIN are static and shared, while the stick
 * rectangles and the other sizes belong to each instance.
 */
package de.seltera.minifarm.lite.screen.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.screen.Rect;
import de.seltera.minifarm.lite.screen.Tileset;

public class Hud extends Widget {

    private static Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
    private static Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;

    // button general properties
    public static int BUTTON_BORDER = 16;
    public static int BUTTON_MARGIN = 8;
    public int BUTTON_SCALE = 4;
    private int BUTTON_IMAGE_SIZE = 32;
    private int BUTTON_SIZE = BUTTON_SCALE * 24;
    private int BUTTON_STICK_SIZE = BUTTON_SIZE * 2;

    // button textures
    private Texture btnStick;
    /**
     * One slot per button type, 0 through 10; iconAction and iconMenu must stay below 11.
     */
    public static Texture[] btnTex = new Texture[11];
    private Texture btnMenu;
    private Texture btnAttack;
    public Rect rStick;
    private Rect rStickImage;
    public static Rect rAttack;
    public static Rect rMenu;
    public static boolean padVisible = true;

    // button types
    public static final int BUTTON_NORMAL = 0;
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_SND_ON = 3;
    public static final int BUTTON_SND_OFF = 4;
    public static final int BUTTON_SELL = 5;
    public static final int BUTTON_BUY = 6;
    public static final int BUTTON_BAG = 7;
    public static final int BUTTON_BAG_INTO = 8;
    public static final int BUTTON_BAG_OUT = 9;
    public static final int BUTTON_SHOP = 10;

    // button states
    public static int iconAction = BUTTON_NORMAL;
    public static int iconMenu = BUTTON_NORMAL;

    // INIT

    public void init() {

        // button textures
        btnStick = new Texture(Gdx.files.internal("gui/button_stick.png"), true);
        // The stick, menu and attack textures are loaded with mipmaps and use Tileset's filters;
        // the btnTex icons use this class's Nearest filters.
        btnStick.setFilter(Tileset.minFilter, Tileset.magFilter);
        btnTex[BUTTON_NORMAL] = new Texture(Gdx.files.internal("gui/button.png"));
        btnTex[BUTTON_NORMAL].setFilter(minFilter, magFilter);
        btnTex[BUTTON_OK] = new Texture(Gdx.files.internal("gui/button_ok.png"));
        btnTex[BUTTON_OK].setFilter(minFilter, magFilter);
        btnTex[BUTTON_CANCEL] = new Texture(Gdx.files.internal("gui/button_cancel.png"));
        btnTex[BUTTON_CANCEL].setFilter(minFilter, magFilter);
        btnTex[BUTTON_SND_ON] = new Texture(Gdx.files.internal("gui/button_sndon.png"));
        btnTex[BUTTON_SND_ON].setFilter(minFilter, magFilter);
        btnTex[BUTTON_SND_OFF] = new Texture(Gdx.files.internal("gui/button_sndoff.png"));
        btnTex[BUTTON_SND_OFF].setFilter(minFilter, magFilter);
        btnTex[BUTTON_BUY] = new Texture(Gdx.files.internal("gui/button_buy.png"));
        btnTex[BUTTON_BUY].setFilter(minFilter, magFilter);
        btnTex[BUTTON_SELL] = new Texture(Gdx.files.internal("gui/button_sell.png"));
        btnTex[BUTTON_SELL].setFilter(minFilter, magFilter);
        btnTex[BUTTON_BAG] = new Texture(Gdx.files.internal("gui/button_bag.png"));
        btnTex[BUTTON_BAG].setFilter(minFilter, magFilter);
        btnTex[BUTTON_BAG_INTO] = new Texture(Gdx.files.internal("gui/button_bag_into.png"));
        btnTex[BUTTON_BAG_INTO].setFilter(minFilter, magFilter);
        btnTex[BUTTON_BAG_OUT] = new Texture(Gdx.files.internal("gui/button_bag_out.png"));
        btnTex[BUTTON_BAG_OUT].setFilter(minFilter, magFilter);
        btnTex[BUTTON_SHOP] = new Texture(Gdx.files.internal("gui/button_shop.png"));
        btnTex[BUTTON_SHOP].setFilter(minFilter, magFilter);

        btnMenu = new Texture(Gdx.files.internal("gui/button.png"), true);
        btnMenu.setFilter(Tileset.minFilter, Tileset.magFilter);

        btnAttack = new Texture(Gdx.files.internal("gui/button.png"), true);
        btnAttack.setFilter(Tileset.minFilter, Tileset.magFilter);

    }

    // RESIZE

    public void resize(int width, int height, int scale) {

        // scale
        BUTTON_SCALE = scale;
        // At scale 3: border 12, margin 6, button 72, stick 144.
        BUTTON_BORDER = BUTTON_SCALE * 4;
        BUTTON_MARGIN = BUTTON_SCALE * 2;
        BUTTON_IMAGE_SIZE = 32;
        BUTTON_SIZE = BUTTON_SCALE * 24;
        BUTTON_STICK_SIZE = BUTTON_SIZE * 2;

        // stick and button positions
        rStickImage = new Rect(BUTTON_BORDER, BUTTON_BORDER, BUTTON_STICK_SIZE, BUTTON_STICK_SIZE);
        // The stick area includes the border on all sides, e.g. 168 x 168 at scale 3.
        // rStickImage is only the drawn part.
        rStick = new Rect(0, 0, BUTTON_BORDER * 2 + BUTTON_STICK_SIZE, BUTTON_BORDER * 2 + BUTTON_STICK_SIZE);
        // Buttons sit at the bottom right, the action button 12 pixels from the right edge at
        // scale 3; for width 1280, rAttack.x = 1196 and rMenu.x = 1196 - 6 - 72 = 1118.
        rAttack = new Rect(width - BUTTON_BORDER - BUTTON_SIZE, BUTTON_BORDER, BUTTON_SIZE, BUTTON_SIZE);
        rMenu = new Rect(rAttack.x - BUTTON_MARGIN - BUTTON_SIZE, BUTTON_BORDER, BUTTON_SIZE, BUTTON_SIZE);

    }

    // DISPOSE

    public void dispose() {
        if (btnStick != null) {
            btnStick.dispose();
        }
        btnStick = null;
        if (btnMenu != null) {
            btnMenu.dispose();
        }
        btnMenu = null;
        if (btnAttack != null) {
            btnAttack.dispose();
        }
        btnAttack = null;
        // The shared icon textures are disposed too, so render needs init to run again before
        // drawing.
        for (int i = 0; i < btnTex.length; i++) {
            if (btnTex[i] != null) {
                btnTex[i].dispose();
            }
        }
    }

    // RENDER

    public void render(SpriteBatch batch) {

        // transparency
        batch.setColor(1, 1, 1, 0.25f);

        // direction stick
        batch.draw(btnStick, rStickImage.x, rStickImage.y, rStickImage.w, rStickImage.h, 0, 0, 64, 64, false, false); // stick

        // use button
        batch.draw(btnTex[iconAction], rAttack.x, rAttack.y, rAttack.w, rAttack.h, 0, 0, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, false, false);

        // menu button
        if (Game.world != null) {
            // In the world with the normal menu icon, the button shows the bag-into icon while the
            // player holds an active item and the bag icon otherwise; any other iconMenu value
            // overrides this.
            if (iconMenu == Hud.BUTTON_NORMAL && Game.world.player != null) {
                if (Game.world.player.activeItem != null) {
                    batch.draw(btnTex[Hud.BUTTON_BAG_INTO], rMenu.x, rMenu.y, rMenu.w, rMenu.h, 0, 0, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, false, false);
                } else {
                    batch.draw(btnTex[Hud.BUTTON_BAG], rMenu.x, rMenu.y, rMenu.w, rMenu.h, 0, 0, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, false, false);
                }
            } else {
                batch.draw(btnTex[iconMenu], rMenu.x, rMenu.y, rMenu.w, rMenu.h, 0, 0, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, false, false);
            }
        } else {
            batch.draw(btnTex[iconMenu], rMenu.x, rMenu.y, rMenu.w, rMenu.h, 0, 0, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, false, false);
        }

        // undo transparency
        batch.setColor(1, 1, 1, 1);
    }

}
