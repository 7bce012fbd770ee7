/*
 * Shop list built like the inventory view: the selected entry sits in a highlighted middle band,
 * and its neighbours are drawn above and below it two rows apart. Each entry shows a count and
 * name, a price with a dollar sign, and a second count on its lower row. Entries the player cannot
 * afford are grayed out. Confirming buys one new copy of the selected item when the player's gold
 * covers the price. Moving the cursor wraps around the list and rewraps the item description shown
 * at the bottom.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.sfx.Sounds;

public class ShoppingDialog extends Dialog {
	
	private int listMidY;
	private int selected = 0;
	private Inventory inv = null;
	private String strBag;
	
	public ShoppingDialog( Inventory inventory ) {
		inv = inventory;
		// Title text is chosen by the language flag rather than from the string tables.
		if ( Game.langDE )
			strBag = "Laden";
		else
			strBag = "Shop";
	}
	
	public void show() {
		Hud.iconAction = Hud.BUTTON_BUY;
		Hud.iconMenu = Hud.BUTTON_CANCEL;
	}

	public void render( Renderer rend) {
		super.render(rend);
		
		// OUTER
		bgColor.set( BLUE );
		drawFrame( 0, 0, w, h );
		drawString( strBag, 1, 1 );
			String gold = strGold(Game.world.player.gold);
		drawString( gold, w-2-gold.length(), 1 );
			setColor(YELLOW);
		drawString( "$", w-2, 1 );
			setColor(WHITE);
			
		// MIDDLE
		boolean dis = false;
		Item item = inv.get(selected);
		// For example, with 50 gold and a price of 80, the entry is drawn gray.
		if ( Game.world.player.gold < item.getBuyPrice() ) dis = true;
			setBackColor(YELLOW);
		drawBack(1, listMidY, w-2, 2);
		if ( dis )
			setColor(GRAY);
		else
			setColor(BLACK);
				
		drawString( strCount(item)+" "+item.getName(), 4, listMidY, 8);
		// Right-aligns the price so that it ends just before the dollar sign at column w-2.
		drawString( strPrice( item.getBuyPrice() ), w-2-strPrice( item.getBuyPrice() ).length(), listMidY );
		
		// In the highlighted row the dollar sign keeps the row's black or gray color.
		drawString( "$", w-2, listMidY );
		
		String iCount = strCountInv(item);
		// Each entry uses two rows; this count goes on the lower one.
		drawString( iCount, w-1-iCount.length(), listMidY+1  );
			setColor(WHITE);
		drawTile(1, listMidY, item.getSprite());
			
		for ( int i = listMidY+2; i < h-3; i+=2 ) {
			dis = false;
			// With listMidY 10, row 14 shows entry selected+2.
			int sel = this.selected+((i-listMidY)/2);
			if ( sel < inv.getSize() ) {
				item = inv.get( sel );

				if ( Game.world.player.gold < item.getBuyPrice() ) dis = true;
				if ( dis ) setColor(GRAY);
				drawString( strCount(item)+" "+item.getName(), 4, i, 8);
				
				drawString( strPrice( item.getBuyPrice() ), w-2-strPrice( item.getBuyPrice() ).length(), i );
				// The dollar sign turns yellow only for affordable entries; otherwise it stays
				// gray.
				if ( !dis ) setColor(YELLOW);
				drawString( "$", w-2, i );
				
				String iCount1 = strCountInv(item);
				drawString( iCount1, w-1-iCount1.length(), i+1  );
					setColor(WHITE);

				drawTile( 1, i, item.getSprite());
			}
		}
		
		for ( int i = listMidY-2; i > 2; i-=2 ) {
			dis = false;
			// Rows above the middle map to earlier entries; indexes below 0 leave the row empty.
			int sel = this.selected+((i-listMidY)/2);
			if ( sel >= 0 ) {
				item = inv.get( sel );

				if ( Game.world.player.gold < item.getBuyPrice() ) dis = true;
				if ( dis ) setColor(GRAY);
				drawString( strCount(item)+" "+item.getName(), 4, i, 8);
				
				drawString( strPrice( item.getBuyPrice() ), w-2-strPrice( item.getBuyPrice() ).length(), i );
				if ( !dis ) setColor(YELLOW);
				drawString( "$", w-2, i );
				
				String iCount1 = strCountInv(item);
				drawString( iCount1, w-1-iCount1.length(), i+1  );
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
				// Message lines are drawn bottom-up, so the last line ends on row h-2.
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
				// The price is checked and charged against the same selected entry. The buyer
				// receives a fresh instance from create(), not the shop's own entry.
				if ( Game.world.player.gold >= inv.get(selected).getBuyPrice() ) {
					Game.world.player.addItem( inv.get(selected).create(), false );
					
					Game.world.player.addGold( -(inv.get(selected).getBuyPrice()) );
					Sounds.shop.play();
				}
				
				// Resetting the input makes one press buy one item, even when the purchase was
				// refused.
				Input.resetInput();
			}
			
			if ( clicked != 0 ) {
				selected += clicked;
				int len = inv.getSize();
				// Wraps the cursor; moving down from the last of 6 entries gives 6 - 6 = 0.
				if ( selected < 0 ) selected += len;
				if ( selected >= len ) selected -= len;
				
				if ( inv.get(selected) != null )
					splitMessage( inv.get(selected).getDesc(), w-2 );
			}
		}
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		// Same layout as the inventory view: one 16-pixel cell of margin per side.
		w = gui_w / 16 - 2;
		h = gui_h / 16 - 2;
		x = gui_w / 2 - w * 16 / 2;
		y = gui_h / 2 - h * 16 / 2;
		listMidY = (h - 2) / 2;
		
		// The wrap width depends on w, so the description is wrapped again after every resize.
		if ( inv.get(selected) != null )
			splitMessage( inv.get(selected).getDesc(), w-2 );
	}
}
