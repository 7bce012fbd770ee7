/*
 * Wraps a libGDX Music stream loaded from an internal asset file, set to loop at a fixed volume.
 * play does nothing while Sounds.optionSnd is off, but stop works regardless.
 */
package de.seltera.minifarm.lite.sfx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Sounds which loop until they are stopped.
 */
public class Ambient {
	
	private Music snd;
	
	public Ambient(String filename, float volume) {
		snd = Gdx.audio.newMusic(Gdx.files.internal(filename));
		snd.setLooping(true);
		snd.setVolume(volume);
	}
	
	public void dispose() {
		if (snd != null) {
			snd.dispose();
		}
	}
	
	public void play() {
		if (Sounds.optionSnd) {
			snd.play();
		}
	}
	
	public void stop() {
		snd.stop();
	}
	
	public boolean isPlaying() {
		return snd.isPlaying();
	}

}
