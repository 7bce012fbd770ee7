/*
 * Lists three save slots in a frame over the title background, and lets the player pick one with a
 * wrapping cursor. In LOAD mode, confirming loads an existing slot. In NEW mode, confirming starts
 * a game in an empty slot, or asks for confirmation through a warning dialog before overwriting
 * one. The chosen slot is written to Savegame.index before any of these actions.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.utils.Debug;
import de.seltera.minifarm.lite.utils.Savegame;

public class SaveGameDialog extends Dialog {
	
	private int selected = 0;
	public int mode = Savegame.LOAD;
	private String[] saves = new String[3];
	
	public SaveGameDialog() {
		super();
		fullScreen = true;
	}
	
	public SaveGameDialog( int mode ) {
		super();
		fullScreen = true;
		
		this.mode = mode;
		// Widens w to the longest slot name.
		for (int i = 0; i < 3; i++) {
			if ( !Savegame.exist( i ) ) {
				saves[i] = Savegame.saves[i];
			} else {
				saves[i] = Savegame.saves[i];
			}
			
			if ( saves[i].length() > w )
				w = saves[i].length();
		}
		// Adds two cells for the frame borders; h is likewise three rows plus two.
		w+=2;
		h = saves.length+2;
	}
	
	public void show() {
		Input.resetInput();
		
		Hud.iconAction = Hud.BUTTON_OK;
		Hud.iconMenu = Hud.BUTTON_CANCEL;
	}
	
	public void hide() {
		super.hide();
	}

	public void render(Renderer rend) {
		TitleDialog.drawBackground();
		super.render(rend);
		TitleDialog.drawLogo();

		bgColor.set( BLUE );
		drawFrame( 0, 0, w, h );
        
        for (int i = 0; i < saves.length; i++) {
            String msg = saves[i];

            // The cursor row gets a yellow bar with black text. Other rows are white if the slot
            // has a save and gray if it does not.
            if ( i == selected ) {
            	bgColor.set( YELLOW );
            	drawBack( 1, i+1, w-2, 1 );
            	setColor(BLACK);
            } else if ( Savegame.exist(i) ) {
        		setColor(WHITE);
        	} else {
        		setColor(GRAY);
        	}
            drawString(msg, 1, i+1);
        }
	}
	
	public void update() {
		super.update();
		
		int clicked = 0;
		if ( Input.inputAccept ) {
			if (Input.up.pressed) {
				clicked = -1;
				Input.resetInput();
			} else if (Input.down.pressed) {
				clicked = 1;
				Input.resetInput();
			} else if (Input.button1.pressed) {
				// In LOAD mode an empty slot ignores the press; NEW mode accepts every slot.
				if ( (Savegame.exist( selected ) && mode == Savegame.LOAD) || mode == Savegame.NEW) {
					Savegame.index = selected;
					
					if (mode == Savegame.LOAD) {
						Game.loadGame();
					} else if ( Savegame.exist( Savegame.index ) ) {
						if ( Game.getLang() == 0 )
							Game.showDialog(new WarningDialog(Game.getInstance(), Game.WARNING_OVERWRITE, "Moechtest du das Spiel wirklich ueberschreiben?"));
						else
							Game.showDialog(new WarningDialog(Game.getInstance(), Game.WARNING_OVERWRITE, "Overwrite this savegame?"));
					} else {
						Game.startGame();
					}
				}
			} else if (Input.back.pressed || Input.button2.pressed) {
				Game.showDialog(new TitleDialog());
				// Returning here skips the cursor handling for a dialog that has just been
				// replaced.
				return;
			}
			
			if ( clicked != 0 ) {
				selected += clicked;
				int len = saves.length;
				// Wraps the cursor across the three slots, as in the other list dialogs.
				if ( selected < 0 ) selected += len;
				if ( selected >= len ) selected -= len;
				// An entry with an empty name is passed over by one more step in the same
				// direction.
				if ( saves[selected].length() == 0 )
					selected += clicked;
			}
		}
	}
	
	public void resize(int width, int height) {
		super.resize(width, height);
		// (w*32/2)/2 equals w*8, half of the frame's pixel width of w*16, so the frame is centred
		// horizontally.
		x = gui_w / 2 - (w*32 / 2)/2;
		y = gui_h / 2;
		Debug.log( this, "Dialog: "+x+", "+y+", "+w+", "+h+", "+gui_w);
	}
}
