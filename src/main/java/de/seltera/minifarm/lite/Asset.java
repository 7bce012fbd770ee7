/*
 * Loads the shared graphics into static fields: init() builds nine tilesets, a default font and
 * three window icons, then makes the terrain sheet current. Callers pick a sheet with
 * switchTileset, and flipTile works on whichever sheet is current at that moment. dispose() frees
 * what init() made, so init() must run first.
 */
package de.seltera.minifarm.lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import de.seltera.minifarm.lite.screen.Tileset;

public class Asset
{

  public static final String folder = "";
  public static final int TILE_SIZE = 32;
  /**
   * 1 << 5 is 32, equal to TILE_SIZE.
   */
  public static final int SHIFTING = 5;
  public static final int TILE_SMALL = 16;
  // Tilesets
  public static final int TILESET_TERRAIN = 0;
  public static final int TILESET_OBJECTS = 1;
  public static final int TILESET_NPCS_1 = 2;
  public static final int TILESET_GUI = 3;
  public static final int TILESET_ITEMS = 4;
  public static final int TILESET_LIGHTS = 5;
  public static final int TILESET_PETS = 6;
  public static final int TILESET_BIGPETS = 7;
  public static final int TILESET_BIGPETS_2 = 8;
  // Tilesets-List
  public static Tileset[] tilesets;

  public static Tileset tileset;

  public static BitmapFont font;

  /**
   * Eight colours in the same order as the eight Strings.brush labels: red, yellow, green, blue,
   * white, black, violet, brown.
   */
  public static final Color[] cols =
  {new Color(0.8f, 0, 0, 1), new Color(0.8f, 0.8f, 0, 1), new Color(0, 0.8f, 0, 1),
      new Color(0, 0, 0.8f, 1), new Color(0.8f, 0.8f, 0.8f, 1), new Color(0.2f, 0.2f, 0.2f, 1),
      new Color(0.8f, 0, 0.8f, 1), new Color(0.4f, 0.2f, 0, 1),};

  public static Pixmap[] icons = new Pixmap[3];

  public static void init()
  {

    // Nine slots, one for each TILESET_ constant from 0 to 8.
    tilesets = new Tileset[9];
    tilesets[TILESET_TERRAIN] = new Tileset("terrain.png");
    tilesets[TILESET_OBJECTS] = new Tileset("objects.png");
    tilesets[TILESET_NPCS_1] = new Tileset("npcs1.png");
    tilesets[TILESET_GUI] = new Tileset("gui/font.png");
    tilesets[TILESET_ITEMS] = new Tileset("items.png");
    tilesets[TILESET_LIGHTS] = new Tileset("lights.png");
    tilesets[TILESET_PETS] = new Tileset("pets.png");
    tilesets[TILESET_BIGPETS] = new Tileset("bigpets.png");
    tilesets[TILESET_BIGPETS_2] = new Tileset("bigpets2.png");

    switchTileset(TILESET_TERRAIN);

    font = new BitmapFont();

    icons[0] = new Pixmap(Gdx.files.internal("icon16.png"));
    icons[1] = new Pixmap(Gdx.files.internal("icon32.png"));
    icons[2] = new Pixmap(Gdx.files.internal("icon128.png"));

  }

  public static void dispose()
  {
    for (int i = 0; i < tilesets.length; i++)
    {
      tilesets[i].dispose();
    }
    tileset = null;
    font.dispose();
    for (int i = 0; i < icons.length; i++)
    {
      icons[i].dispose();
      icons[i] = null;
    }
  }

  /**
   * A negative index clears the current sheet; any other value must be 0 to 8 or the array lookup
   * throws.
   */
  public static void switchTileset(int ts)
  {
    if (ts >= 0)
    {
      tileset = tilesets[ts];
    }
    else
    {
      tileset = null;
    }
  }

  public static void flipTile(int tile, boolean mX, boolean mY)
  {
    // Splits a flat index over 16 columns: tile 37 gives column 37 % 16 = 5 and row 37 / 16 = 2.
    flipTile(tile % 16, tile / 16, mX, mY);
  }

  public static void flipTile(int tileX, int tileY, boolean mX, boolean mY)
  {
    // The tile array is indexed by row first, so tileY comes before tileX.
    tileset.tile[tileY][tileX].flip(mX, mY);
  }

}
