/*
 * Wraps a libGDX Sound loaded from an internal asset file, together with a base volume.
 * playWithVolume scales that base, so base 0.25 with factor 0.5 plays at 0.125.
 */
package de.seltera.minifarm.lite.sfx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * Short sound effect played at a fixed base volume.
 */
public class Effect {

	private Sound snd;
	private float vol;

	public Effect(String filename, float volume) {
		snd = Gdx.audio.newSound(Gdx.files.internal(filename));
		vol = volume;
	}

	public void dispose() {
		if (snd != null) {
			snd.dispose();
		}
	}
	
	public void play() {
		// Skipped while Sounds.optionSnd is false; stop still halts instances that are already
		// playing.
		if (Sounds.optionSnd) {
			snd.play(vol);
		}
	}

	public void playWithVolume(float volume) {
		if (Sounds.optionSnd) {
			snd.play(vol * volume);
		}
	}
	
	public void stop() {
		snd.stop();
	}
}
