/*
 * An integer rectangle used for hit tests and for distances from its centre point.
 */
package de.seltera.minifarm.lite.screen;

public class Rect {
	/**
	 * The edges are half-open, so contains accepts x up to x + w - 1 and y up to y + h - 1.
	 */
	public int x = 0, y = 0, w = 0, h = 0;
	/**
	 * These are set only by the four-argument constructor and are not recomputed if x, y, w or h
	 * change later. For example, Rect(10, 20, 30, 41) gives midX = 25 and midY = 40, because of
	 * integer division.
	 */
	public int midX, midY;
	
	public Rect() {
		
	}
	
	public Rect(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		midX = this.w / 2 + this.x;
		midY = this.h / 2 + this.y;
	}
	
	public boolean contains(int px, int py) {
		return (py >= y && py < y + h && px >= x && px < x + w);
	}
	
	/**
	 * Returns the Euclidean distance from the point to the centre. With the centre at (25, 40),
	 * the point (28, 44) gives sqrt(9 + 16) = 5.
	 */
	public float length(int px, int py) {
		int rx = px - midX;
		int ry = py - midY;
		return (float) Math.sqrt((rx * rx) + (ry * ry));
	}
	
	/**
	 * Returns the absolute horizontal distance from px to midX. lenV below does the same
	 * vertically.
	 */
	public int lenH(int px, int py) {
		int l = px - midX;
		if (l < 0)
			l *= -1;
		return l;
	}
	
	public int lenV(int px, int py) {
		int l = py - midY;
		if (l < 0)
			l *= -1;
		return l;
	}
}
