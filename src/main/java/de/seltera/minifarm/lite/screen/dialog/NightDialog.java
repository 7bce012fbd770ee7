/*
 * Shows the season, year and day number as two centred lines. After timeMax seconds of frame time
 * it closes itself.
 */
package de.seltera.minifarm.lite.screen.dialog;

import com.badlogic.gdx.Gdx;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.screen.Font;
import de.seltera.minifarm.lite.screen.Renderer;

public class NightDialog extends Dialog {
	
	public static final float timeMax = 3;
	public float time = 0f;
	
	public void show() {
		// Restarting the clock on each show gives a reused instance the full three seconds again.
		time = 0f;
	}
	
	public void render(Renderer r) {
		rend = r;

		String year = Strings.season[Game.world.time.season][Game.getLang()]+" "+Strings.inYear[Game.getLang()]+" "+Game.world.time.year;
		String day = Game.world.time.day + ". " + Strings.day[Game.getLang()];
		// Centring assumes 16 pixels per character.
		int sx = gui_w/2 - (year.length()*16)/2;
		int dx = gui_w/2 - (day.length()*16)/2;
		Font.draw( year, r, sx, gui_h/4-16 );
		Font.draw( day, r, dx, gui_h/4+16 );
	}
	
	public void update() {
		time += Gdx.graphics.getDeltaTime();
		if ( time >= timeMax ) {
			Game.showDialog(null);
		}
	}
}
