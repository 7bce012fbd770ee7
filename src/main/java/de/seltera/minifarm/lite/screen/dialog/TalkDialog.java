/*
 * Shows a full-frame speech box: a yellow speaker name followed by the message, wrapped to the
 * frame width. The text is wrapped only in resize, so lines appear once the dialog has been sized.
 * With hasShop set, button2 is passed to the NPC and button1 closes the dialog; without it, either
 * button closes.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;

public class TalkDialog extends Dialog {
	
	private Npc npc = null;
	public String text = null;
	public int sprite = 0;
	/**
	 * Tileset used by drawTile; the constructors that take no tileset use TILESET_NPCS_1.
	 */
	public int tileset = Asset.TILESET_NPCS_1;
	
	boolean hasShop = false;
	
	public TalkDialog( Npc src, String msg, int tex, int sprt ) {
		super();
		npc = src;
		this.text = msg;
		sprite = sprt;
		tileset = tex;
	}
	
	public TalkDialog( Npc src, String msg, int tex, int sprt, boolean shop ) {
		super();
		npc = src;
		this.text = msg;
		sprite = sprt;
		tileset = tex;
		hasShop = shop;
	}
	
	public TalkDialog( Npc src, String msg, int sprt ) {
		this( src, msg, Asset.TILESET_NPCS_1, sprt );
	}
	
	public TalkDialog( Npc src, String msg, int sprt, boolean shop ) {
		this( src, msg, Asset.TILESET_NPCS_1, sprt, shop );
	}
	
	public void show() {
		if ( hasShop ) {
			Hud.iconMenu = Hud.BUTTON_SHOP;
			Hud.iconAction = Hud.BUTTON_CANCEL;
		} else {
			Hud.iconAction = Hud.BUTTON_OK;
			Hud.iconMenu = Hud.BUTTON_CANCEL;
		}
	}

	public void render( Renderer rend) {
		super.render(rend);
		
		// OUTER
 		bgColor.set( BLUE );
		drawFrame( 0, 0, w, h );

		// MESSAGE //
		if ( messageLines > 0 ) {
			setColor(YELLOW);
			// Without a source NPC the speaker shown is the fixed name "Max".
			if ( npc != null )
				drawString( npc.name+":", 1, 1 );
			else
				drawString( "Max:", 1, 1 );
			
			setColor(WHITE);
			for ( int i = 0; i < messageLines; i++ ) {
				// The message starts on row 3, leaving row 2 blank below the name.
				drawString( message[i], 1, 3+i );
			}
		}
	}
	
	/**
	 * Draws a 64-pixel tile from this dialog's tileset. The tileset is afterwards always switched
	 * to the GUI tileset, whatever was active before.
	 */
	protected void drawTile( int x, int y, int tileX, int tileY ) {
		Asset.switchTileset(tileset);
		Game.batch.setColor( 1, 1, 1, 1);
		int atX = this.x + x*16;
		int atY = this.y + y*16;
		// Converts a top-down cell position into the batch's bottom-up pixels. For example, gui_h
		// 480, this.y 32 and y 2 give atY 64, then 480 - 64 - 64 = 352.
		atY = gui_h - atY - 64;
		Game.batch.draw( Asset.tileset.tile[tileY][tileX], atX, atY, 64, 64);
		Asset.switchTileset(Asset.TILESET_GUI);
	}

	public void update() {
		super.update();
		if ( Input.inputAccept ) {
			if ( Input.button2.pressed ) {
				if ( hasShop ) {
					// In shop mode button2 does not close the dialog itself. The NPC handles it,
					// and nothing happens when there is no NPC.
					if ( npc != null )
						npc.onDialogButton2();
				} else
					Game.showDialog(null);
			} else if ( Input.button1.pressed ) {
				Game.showDialog(null);
			}
		}
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		w = gui_w / 16 - 2;
		h = gui_h / 16 - 2;
		x = gui_w / 2 - w * 16 / 2;
		y = gui_h / 2 - h * 16 / 2;
		
		// Wraps one column narrower than the frame's inner width.
		splitMessage( text, w-2-1 );
	}
}
