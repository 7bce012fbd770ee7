/*
 * Loads one image as a texture with nearest-neighbour filtering and slices it into two grids:
 * tile, 16 × 16 cells, and tileSmall, 32 × 32 cells. For example, a 512-pixel square image gives
 * 32-pixel tiles and 16-pixel pieces. init disposes any texture already loaded before loading
 * again, and with a null filename it loads nothing.
 */
package de.seltera.minifarm.lite.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Tileset {
	
	private String filename;
	public Texture texture;
	public TextureRegion[][] tile, tileSmall;
	public static final Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
	public static final Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
	
	public Tileset(String filename) {
		this.filename = filename;
		init();
	}
	
	public void init() {
		if (filename != null) {
			if (texture != null)
				dispose();
			texture = new Texture(Gdx.files.internal(filename), false);
			texture.setFilter(minFilter, magFilter);
			int width = texture.getWidth();
			int height = texture.getHeight();
			tile = TextureRegion.split(texture, width / 16, height / 16);
			tileSmall = TextureRegion.split(texture, width / 32, height / 32);
		}
	}
	
	/**
	 * Sets texture to null after disposing it, so later calls, and init's check, see that nothing
	 * is loaded.
	 */
	public void dispose() {
		if (texture != null) {
			texture.dispose();
			texture = null;
		}
	}
	
}
