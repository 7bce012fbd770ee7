/*
 * Plain data for one light that Screen collects each frame and paints into its lightmap: the type
 * picks the shape drawn, r, g, b and a tint it, and x and y give its position in world pixels.
 */
package de.seltera.minifarm.lite.screen;

public class Light {

	/**
	 * Each constant selects one case in Screen.updateLightmap. A type with no case there, such as
	 * TORCH, draws nothing.
	 */
	public static final int SQUARE = 0;
	public static final int CIRCLE_STILL = 1;
	public static final int CIRCLE_FLICKER = 2;
	public static final int DOOR_H = 3;
	public static final int DOOR_V = 4;
	public static final int TORCH = 5;
	public static final int OVEN = 6;
	public static final int WINDOW = 7;
	public static final int WINDOW_LR = 8;
	public static final int WINDOW_R = 9;
	public static final int WINDOW_L = 10;
	public float r, g, b, a;
	public int x, y;
	public int type;
	
}
