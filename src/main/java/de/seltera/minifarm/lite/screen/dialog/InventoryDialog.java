/*
 * Shows the player's inventory as a scrolling list centred on the selected item. The constructor
 * first moves the held item back into the inventory so that it appears in the list. update moves a
 * wrapping cursor, or closes the dialog, or takes the selected item out as the new active item.
 * resize sizes the frame and wraps the selected item's description, which render draws in a box at
 * the bottom.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;

public class InventoryDialog extends Dialog {
	
	private Player player = null;
	private int listMidY;
	private int selected = 0;
	private String strBag;
	
	public InventoryDialog( Player plr ) {
		player = plr;
		strBag = Strings.bag[Game.getLang()];
		
		if ( player.activeItem != null ) {
			// The held item goes to index 0, so the list opens with it selected.
			player.inventory._add( 0, player.activeItem );
			player.activeItem = null;
		}
	}
	
	public void show() {
		Hud.iconAction = Hud.BUTTON_OK;
		Hud.iconMenu = Hud.BUTTON_CANCEL;
	}

	public void render(Renderer rend) {
		super.render(rend);
		
		// OUTER
 		bgColor.set( BLUE );
		// w and h are in 16-pixel cells, set in resize.
		drawFrame( 0, 0, w, h );
		drawString( strBag, 1, 1);
		
		String gold = strGold(player.gold);
			drawString( gold, w-2-gold.length(), 1 );
			setColor(YELLOW);
		drawString( "$", w-2, 1);
		setColor(WHITE);
		
		// MIDDLE
		Item item = player.inventory.get(selected);
			setBackColor(YELLOW);
		drawBack(1, listMidY, w-2, 2);
			setColor(BLACK);
		drawString(item.getName(), 4, listMidY, 8 );
		drawString(strCount(item), w-1-strCount(item).length(), listMidY, 8 );
			setColor(WHITE);
		drawTile(1, listMidY, item.getSprite());
		
		// INNER DOWN
		for ( int i = listMidY+2; i < h-3; i+=2 ) {
			boolean dis = false;
			// Maps a screen row to a list index; with listMidY 10, row 14 shows selected+2.
			int sel = this.selected+((i-listMidY)/2);
			if ( sel < player.inventory.getSize() ) {
				item = player.inventory.get( sel );
				if ( dis ) setColor(GRAY);
				drawString( item.getName(), 4, i, 8);
				
					setColor(GRAY);
				drawString( strCount(item), w-1-strCount(item).length(), i, 8 );
				setColor(WHITE);

				drawTile( 1, i, item.getSprite());
			}
		}
		
		// INNER UP
		for ( int i = listMidY-2; i > 2; i-=2 ) {
			boolean dis = false;
			// (i-listMidY) is negative here, so rows above show earlier entries; rows whose index
			// would fall below 0 stay empty.
			int sel = this.selected+((i-listMidY)/2);
			if ( sel >= 0 ) {
				item = player.inventory.get( sel );
				if ( dis ) setColor(GRAY);
				drawString( item.getName(), 4, i, 8);
				
					setColor(GRAY);
				drawString( strCount(item), w-1-strCount(item).length(), i, 8 );
				setColor(WHITE);

				drawTile( 1, i, item.getSprite());
			}
		}
		
		// MESSAGE //
		if ( messageLines > 0 ) {
			bgColor.set( BLUE );
			drawFrame( 0, h-2-messageLines, w, messageLines+2 );
			
			setColor(WHITE);
			for ( int i = 0; i < messageLines; i++ ) {
				// Lines are drawn bottom-up: the last message line lands on row h-2, and earlier
				// lines sit above it.
				drawString( message[messageLines-i-1], 1, h-2-i );
			}
		}
	}

	public void update() {
		super.update();
		int clicked = 0;
		if ( Input.inputAccept ) {
			if (Input.up.pressed ) {
				clicked = -1;
				Input.resetInput();
			} else if (Input.down.pressed ) {
				clicked = 1;
				Input.resetInput();
			} else if (Input.button2.pressed) {
				Game.showDialog(null);
			} else if (Input.button1.pressed) {
				// Removing the selected entry makes it the active item, which reverses the
				// constructor's move.
				player.activeItem = player.inventory.remove(selected);
				Game.showDialog(null);
			}
			
			if ( clicked != 0 ) {
				selected += clicked;
				int len = player.inventory.getSize();
				// Wraps around the ends: with 5 items, moving up from 0 gives -1 + 5 = 4.
				if ( selected < 0 ) selected += len;
				if ( selected >= len ) selected -= len;
				
				// The description is rewrapped for the new selection, so the bottom box follows
				// the cursor.
				if ( player.inventory.get(selected) != null )
					splitMessage( player.inventory.get(selected).getDesc(), w-2 );
			}
		}
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		// Leaves one cell of margin per side; gui_w 320 gives w = 18 cells and x = 160 - 144 = 16
		// pixels.
		w = gui_w / 16 - 2;
		h = gui_h / 16 - 2;
		x = gui_w / 2 - w * 16 / 2;
		y = gui_h / 2 - h * 16 / 2;
		// Middle of the rows inside the frame, used as the anchor for the selected entry.
		listMidY = (h - 2) / 2;
		
		// Width may have changed, so the description is wrapped again to w-2 columns.
		if ( player.inventory.get(selected) != null )
			splitMessage( player.inventory.get(selected).getDesc(), w-2 );
	}
}
