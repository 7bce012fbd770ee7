/*
 * Base for the game's dialogs, providing grid-based drawing helpers and text wrapping. Positions
 * are given in units of 16 pixels, counted from the dialog's top-left pixel x and y, which
 * subclasses set in resize. Frames and backgrounds are built from pieces of the GUI tileset. Item
 * sprites come from the items tileset, which is switched in and then back for each tile. Text
 * colour, background colour and the wrapped message lines are static, so every dialog shares them,
 * and a colour set in one call carries into the next drawing call. render must run first, because
 * it stores the Renderer that drawPiece uses.
 */
package de.seltera.minifarm.lite.screen.dialog;

import com.badlogic.gdx.graphics.Color;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.screen.Font;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;

// single unit is 16x16, and gui is drawing 32x32
// so we have x2 scale

public class Dialog {

	public static final int PIECE_BACKGROUND = 0;
	public static final int PIECE_TOPLEFT = 1;
	public static final int PIECE_TOP = 2;
	public static final int PIECE_TOPRIGHT = 3;
	public static final int PIECE_LEFT = 4;
	public static final int PIECE_RIGHT = 5;
	public static final int PIECE_BOTTOMLEFT = 6;
	public static final int PIECE_BOTTOM = 7;
	public static final int PIECE_BOTTOMRIGHT = 8;
	public static final int PIECE_BG_TOPLEFT = 9;
	public static final int PIECE_BG_TOPRIGHT = 10;
	public static final int PIECE_BG_BOTTOMLEFT = 11;
	public static final int PIECE_BG_BOTTOMRIGHT = 12;
	
	/**
	 * The GUI size in pixels, set outside this class. Subclasses read it in resize to size and
	 * centre themselves.
	 */
	public static int gui_w, gui_h;
	
	public final static Color YELLOW = new Color(225f / 255f, 225f / 255f, 111f / 255f, 1f);
	public final static Color BLUE = new Color(22f / 255f, 22f / 255f, 137f / 255f, 1f);
	public final static Color WHITE = new Color(1f, 1f, 1f, 1f);
	public final static Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
	public final static Color BLACK = new Color(0f, 0f, 0f, 1f);
	
	/**
	 * Lines produced by splitMessage and splitMessageWithIcon. Only the first messageLines entries
	 * are current; entries beyond that keep old text.
	 */
	public static String[] message = new String[20];
	public static int messageLines = 0;
	private static String messageTemp = "";


	protected static Color color = new Color(1f, 1f, 1f, 1f);
	protected static Color bgColor = new Color(0f, 0f, 1f, 1f);
	public static float gui_scale = 1.5f;

	protected Renderer rend = null;
	public boolean fullScreen = false;
	
	/**
	 * x and y are in pixels, while w and h are in 16-pixel units.
	 */
	protected int x = 0, y = 0;
	protected int w = 10, h = 10;
		
	public void hide() {
		Hud.iconAction = Hud.BUTTON_NORMAL;
		Hud.iconMenu = Hud.BUTTON_NORMAL;
	}

	public void show() {
		Hud.iconAction = Hud.BUTTON_NORMAL;
		Hud.iconMenu = Hud.BUTTON_NORMAL;
	}
	
	public void render(Renderer rend) {
		this.rend = rend;
    }
	
	public void update() {
    }
	
    /**
     * Fills a w by h unit area with the background piece, tinted with bgColor.
     */
    protected void drawBack(int x, int y, int w, int h) {
		Game.batch.setColor(bgColor);
    	for(int ix = 0; ix < w; ix ++) {
    		for(int iy = 0; iy < h; iy ++) {
    			drawPiece(x + ix, y + iy, PIECE_BACKGROUND);
    		}
    	}
    }
    
	protected void drawFrame(int x, int y, int w, int h) {
		drawFrame(x, y, w, h, true);
	}
    
    /**
     * Draws a w by h unit frame whose top-left unit is (x, y). The background layer is tinted with
     * bgColor and drawn with blending off: the BG corner pieces go in the corners and the
     * background piece fills every other cell. The border is then drawn on top with blending back
     * on.
     */
    protected void drawFrame(int x, int y, int w, int h, boolean drawBackground) {
		Game.batch.setColor(bgColor);
		int i;
		if(drawBackground) {
			Game.batch.disableBlending();
			drawPiece(x, y, PIECE_BG_TOPLEFT);
			drawPiece(x + w - 1, y, PIECE_BG_TOPRIGHT);
			drawPiece(x, y + h - 1, PIECE_BG_BOTTOMLEFT);
			drawPiece(x + w - 1, y + h - 1, PIECE_BG_BOTTOMRIGHT);
			for(i = 1; i < w - 1; i ++) {
				drawPiece(x + i, y, PIECE_BACKGROUND);
				drawPiece(x + i, y + h - 1, PIECE_BACKGROUND);
			}
			for(i = 1; i < h - 1; i ++) {
				drawPiece(x, y + i, PIECE_BACKGROUND);
				drawPiece(x + w - 1, y + i, PIECE_BACKGROUND);
			}
	    	for(int ix = 1; ix < w - 1; ix ++) {
	    		for(int iy = 1; iy < h - 1; iy ++) {
	    			drawPiece(x + ix, y + iy, PIECE_BACKGROUND);
	    		}
	    	}
			Game.batch.enableBlending();
		}
		
		// Resets the tint to white so the border pieces keep their own colours.
		Game.batch.setColor(1f, 1f, 1f, 1f);
		drawPiece(x, y, PIECE_TOPLEFT);
		drawPiece(x + w - 1, y, PIECE_TOPRIGHT);
		drawPiece(x, y + h - 1, PIECE_BOTTOMLEFT);
		drawPiece(x + w - 1, y + h - 1, PIECE_BOTTOMRIGHT);
		// The edge runs only exist when there are cells between the corners, which needs a size
		// above 2.
		if(w > 2) {
			for(i = 1; i < w - 1; i ++) {
				drawPiece(x + i, y, PIECE_TOP);
				drawPiece(x + i, y + h - 1, PIECE_BOTTOM);
			}
		}
		if(h > 2) {
			for(i = 1; i < h - 1; i ++) {
				drawPiece(x, y + i, PIECE_LEFT);
				drawPiece(x + w - 1, y + i, PIECE_RIGHT);
			}
		}
    }

	protected void setColor(Color c) {
		color.set(c);
	}

	protected void setColor(float r, float g, float b) {
		setColor(r, g, b, 1f);
	}

	protected void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	protected void setBackColor(Color c) {
		bgColor.set(c);
	}

	protected void setBackColor(float r, float g, float b) {
		setBackColor(r, g, b, 1f);
	}

	protected void setBackColor(float r, float g, float b, float a) {
		bgColor.set(r, g, b,a);
	}
	
	protected void drawString(String text, int x, int y) {
		Game.batch.setColor(color);	
		// x * 32 / 2 equals x * 16, the unit size, so text lines up with the pieces and tiles.
		Font.draw(text, rend, this.x + x * 32 / 2, this.y + y * 32 / 2);
    }
	
	protected void drawString(String text, int x, int y, int yp) {
		Game.batch.setColor(color);		
		// yp adds a pixel offset within the row. Callers pass 8, half a unit, to place text inside
		// two-unit item rows.
		Font.draw(text, rend, this.x + x * 32 / 2, this.y + yp + y * 32 / 2);
    }
	
	protected void drawPiece(int x, int y, int p) {
		int px;
		int py;
    	// Maps a piece to its column and row in the GUI tileset for rend.drawPiece. An unknown
    	// piece falls back to the top-left corner.
    	switch(p) {
		case PIECE_BACKGROUND:
			px = 1;
			py = 5;
			break;
		case PIECE_TOPLEFT:
			px = 0;
			py = 4;
			break;
		case PIECE_TOP:
			px = 1;
			py = 4;
			break;
		case PIECE_TOPRIGHT:
			px = 2;
			py = 4;
			break;
		case PIECE_LEFT:
			px = 0;
			py = 5;
			break;
		case PIECE_RIGHT:
			px = 2;
			py = 5;
			break;
		case PIECE_BOTTOMLEFT:
			px = 0;
			py = 6;
			break;
		case PIECE_BOTTOM:
			px = 1;
			py = 6;
			break;
		case PIECE_BOTTOMRIGHT:
			px = 2;
			py = 6;
			break;
		case PIECE_BG_TOPLEFT:
			px = 3;
			py = 4;
			break;
		case PIECE_BG_TOPRIGHT:
			px = 4;
			py = 4;
			break;
		case PIECE_BG_BOTTOMLEFT:
			px = 3;
			py = 5;
			break;
		case PIECE_BG_BOTTOMRIGHT:
			px = 4;
			py = 5;
			break;
		default:
			px = 0;
			py = 4;
    	}
		rend.drawPiece(this.x + x * 16, this.y + y * 16, px, py);
    }
	
    protected void drawTile(int x, int y, int tileIndex) {
    	// Converts a tile index into a column and row, with 16 tiles per row. For example, index
    	// 35 gives column 3, row 2.
    	drawTile(x, y, tileIndex % 16, tileIndex / 16);
    }

    protected void drawTile(int x, int y, int px, int py) {
		// Switches to the items tileset and restores the GUI tileset afterwards, which the other
		// drawing here expects.
		Asset.switchTileset(Asset.TILESET_ITEMS);
		Game.batch.setColor(1f, 1f, 1f, 1f);
		// The tile covers two units, 32 by 32 pixels, starting at unit (x, y).
		int atX = this.x + x * 16;
		int atY = this.y + y * 16;
		// the batch draws from the bottom, so flip y
		atY = Dialog.gui_h - atY - 32;
		Game.batch.draw(Asset.tileset.tile[py][px], atX, atY, 32f, 32f);
		
		Asset.switchTileset(Asset.TILESET_GUI);
    }

    protected void drawSmallTile(int x, int y, int tileIndex) {
    	drawSmallTile(x, y, tileIndex % 16, tileIndex / 16);
    }
    
    protected void drawSmallTile(int x, int y, int px, int py) {
    	Asset.switchTileset(Asset.TILESET_ITEMS);
		Game.batch.setColor(1f, 1f, 1f, 1f);
    	int atX = this.x + x * 16;
		// The 16-pixel tile is moved down 8 pixels so it sits centred in a 32-pixel row.
		// drawSmallTile2 draws the same tile without that offset.
		int atY = this.y + y * 16 + 8;
		atY = Dialog.gui_h - atY - 16;
		Game.batch.draw(Asset.tileset.tile[py][px], atX, atY, 16f, 16f);

		Asset.switchTileset(Asset.TILESET_GUI);
    }
    
    protected void drawSmallTile2(int x, int y, int tileIndex) {
    	drawSmallTile2(x, y, tileIndex % 16, tileIndex / 16);
    }
    
    protected void drawSmallTile2(int x, int y, int px, int py) {
    	Asset.switchTileset(Asset.TILESET_ITEMS);
		Game.batch.setColor(1f, 1f, 1f, 1f);
    	int atX = this.x + x * 16;
		int atY = this.y + y * 16;
		atY = Dialog.gui_h - atY - 16;
		Game.batch.draw(Asset.tileset.tile[py][px], atX, atY, 16f, 16f);

		Asset.switchTileset(Asset.TILESET_GUI);
    }

	public void resize(int width, int height) {
	}
	
	public static String strGold(int gold) {
		return Integer.toString(gold);
	}
	
	public static String strCount(Item item) {
		return item.getCount() + "x";
	}
	
	public static String strCountInv(Item item) {
		// Counts the item in the player's inventory, unlike strCount, which uses the item's own
		// count.
		return Game.world.player.inventory.getCount(item) + "x";
	}
	
	public static String strPrice(int price) {
		return Integer.toString(price);
	}

	/**
	 * Wraps text into message lines of at most len characters, breaking where possible. Null or
	 * empty text leaves zero lines. Text shorter than len becomes a single line. For "hello big
	 * world" with len 10, the cut is the space at 9, which gives "hello big", and the remaining
	 * "world" fits on the second line.
	 */
	public void splitMessage(String text, int len) {
		messageLines = 0;
		if (text != null && !text.isEmpty()) {
			if (text.length() >= len) {
				messageTemp = text;
				while (messageTemp.length() > len) {
					// lastIndexOf with a start index searches backward from len. The cut is
					// therefore the last space, tab or hyphen at or before len. A hyphen is not
					// included in the line; it begins the next one.
					int cut = Math.max(Math.max(messageTemp.lastIndexOf(" ", len), messageTemp.lastIndexOf("\t", len)),
							messageTemp.lastIndexOf("-", len));
					// With no break character in range, the line is cut hard at len characters.
					if (cut < 0)
						cut = len;
					message[messageLines] = messageTemp.substring(0, cut).trim();
					messageLines++;
					messageTemp = messageTemp.substring(cut, messageTemp.length()).trim();
				}
			message[messageLines] = messageTemp;
			messageLines++;
			} else {
				message[0] = text;
				messageLines = 1;
			}
		}
	}
	
	/**
	 * Works like splitMessage, except the first five lines are limited to len - 5 characters.
	 * Lines after those use the full len. Text shorter than len - 5 stays on one line.
	 */
	public void splitMessageWithIcon(String text, int len) {
		messageLines = 0;
		if (text != null && !text.isEmpty()) {
			if (text.length() >= len - 5) {
				messageTemp = text;
				int cut;
				// The limit tightens while fewer than five lines exist. Text that fits within the
				// current limit ends the loop and becomes the last line.
				while (messageTemp.length() > (messageLines < 5 ? len - 5 : len)) {
					if(messageLines < 5) {
						cut = Math.max(Math.max(messageTemp.lastIndexOf(" ", len - 5), messageTemp.lastIndexOf("\t", len - 5)),
								messageTemp.lastIndexOf("-", len - 5));
						if (cut < 0)
							cut = len - 5;
						message[messageLines] = messageTemp.substring(0, cut).trim();
						messageLines++;
						messageTemp = messageTemp.substring(cut, messageTemp.length()).trim();
					} else {
						cut = Math.max(Math.max(messageTemp.lastIndexOf(" ", len), messageTemp.lastIndexOf("\t", len)),
								messageTemp.lastIndexOf("-", len));
						if (cut < 0)
							cut = len;
						message[messageLines] = messageTemp.substring(0, cut).trim();
						messageLines++;
						messageTemp = messageTemp.substring(cut, messageTemp.length()).trim();						
					}
				}
			message[messageLines] = messageTemp;
			messageLines++;
			} else {
				message[0] = text;
				messageLines = 1;
			}
		}
	}

}
