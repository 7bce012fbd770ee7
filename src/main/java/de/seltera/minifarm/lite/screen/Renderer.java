/*
 * The drawing and feedback calls that game objects make while rendering: tiles, items and pieces
 * at given coordinates, light sources, and pickup messages. Screen implements it.
 */
package de.seltera.minifarm.lite.screen;

import de.seltera.minifarm.lite.item.Item;

public interface Renderer {
	/**
	 * In the single-index overloads, Screen splits the index into a column and a row: 16 columns
	 * for draw and drawItem, 32 columns for drawPiece.
	 */
	public void draw(int x, int y, int tileIndex);
	public void draw(int x, int y, int tileIndexX, int tileIndexY);
	public void drawItem(int x, int y, int tileIndex);
	public void drawItem(int x, int y, int tileIndexX, int tileIndexY);
	public void drawPiece(int x, int y, int tileIndex);
	public void drawPiece(int x, int y, int tileIndexX, int tileIndexY);
	/**
	 * Lights only take effect when registered during a frame's render. Screen drops them when
	 * dayColor is 1 or when its light pool is full.
	 */
	public void addLight(int x, int y, int type);
	public void addLight(int x, int y, int type, float r, float g, float b, float alpha);
	/**
	 * The sprite-only message forms show the text "+1" in Screen.
	 */
	public void addMessage(Item item);
	public void addMessage(int sprite);
	public void addMessage(Item item, String text);
	public void addMessage(int sprite, String text);
	public void enableBlending();
	public void disableBlending();
}
