/*
 * Each character picks its piece straight from its code. For example, 'A' (65) is column 1, row 2.
 */
package de.seltera.minifarm.lite.screen;

/**
 * Draws text from the glyphs of the GUI sheet, which the caller has made the current tileset. The
 * glyphs take piece rows 0 to 3: character code c sits at column c % 32, row c / 32.
 */
public class Font {

	/**
	 * Left to right, 16 pixels a character, through drawPiece, so the coordinate mode and the
	 * colour the caller set apply. A space draws nothing.
	 */
	public static void draw(String text, Renderer rend, int x, int y) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Skipped spaces still move the following characters along, because the offset comes
			// from the index.
			if (c != ' ')
				rend.drawPiece(x + i * 16, y, c % 32, c / 32);
		}
	}

}
