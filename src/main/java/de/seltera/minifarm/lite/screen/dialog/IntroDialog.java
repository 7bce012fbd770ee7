/*
 * Runs a timed splash sequence. update advances a clock from the frame delta. render uses that
 * clock to choose one of two full-screen logo textures and to set the batch tint that fades it in
 * and out. show clears the global HUD flag; hide sets it again and disposes both textures.
 */
package de.seltera.minifarm.lite.screen.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.screen.Renderer;

/**
 * Shows the Seltera logo for showFor seconds, then the libGDX logo for another showFor seconds,
 * then replaces itself with TitleDialog.
 */
public class IntroDialog extends Dialog {
	
	private float time = 0f;
	private float showFor = 8f;
	public Texture logoGdx;
	public Texture logoSeltera;
	
	public IntroDialog() {
		fullScreen = true;
		
		logoGdx = new Texture(Gdx.files.internal("logoLibGDX.png"), false);
		logoSeltera = new Texture(Gdx.files.internal("logoSeltera.png"), false);
	}
	
	@Override
	public void show() {
		Game.showHud = false;
	}
	
	public void hide() {
		super.hide();
		Game.showHud = true;
		logoGdx.dispose();
		logoSeltera.dispose();
	}

	@Override
	public void update() {
		time += Gdx.graphics.getDeltaTime();
		// Both logos are shown by now: with the default showFor of 8 this fires once time passes
		// 16 seconds.
		if (time > showFor*2) {
			Game.showDialog(new TitleDialog());
		}
	}
	
	public void render(Renderer rend) {
		if( logoGdx == null || logoSeltera == null ) return;
		
		// fade in and out for each logo
		if(time <= 2f ) {
			// Brightness ramps linearly over two seconds; for example, time 1 gives a grey of 0.5.
			Game.batch.setColor(time/2, time/2, time/2, 1);
		} else if(time >= showFor-2f && time < showFor ) {
			// Fades the first logo out over its last two seconds; time 7 gives (8-7)/2 = 0.5.
			Game.batch.setColor((showFor-time)/2, (showFor-time)/2, (showFor-time)/2, 1);
		} else if(time >= showFor && time <= showFor+2f) {
			Game.batch.setColor((time-showFor)/2, (time-showFor)/2, (time-showFor)/2, 1);
		} else if(time >= showFor*2-2f) {
			// With showFor 8 this covers 14 seconds onward, fading the second logo from 1 down to
			// 0 at 16. Times between 10 and 14 fall through to full white below.
			Game.batch.setColor((showFor*2-time)/2, (showFor*2-time)/2, (showFor*2-time)/2, 1);
		} else {
			Game.batch.setColor(1, 1, 1, 1);
		}
		
		if( time < showFor ) {
			Game.batch.draw(logoSeltera, 0, 0, gui_w, gui_h);
		} else {
			Game.batch.draw(logoGdx, 0, 0, gui_w, gui_h);
		}
	}
}
