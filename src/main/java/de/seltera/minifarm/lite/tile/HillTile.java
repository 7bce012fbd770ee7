/*
 * Draws a blocking hill tile as one whole sprite when all eight neighbours are this same hill
 * instance, and otherwise as four 16-unit quarters whose pieces depend on which neighbours differ.
 * Each quarter checks its two orthogonal sides first, then its diagonal.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

public class HillTile extends Tile {
	public HillTile(int id) {
		super(id);
		blocking = true;
	}

	public void render(Renderer rend, Map map, int x, int y) {
		int piece = 16;
		// Neighbours are compared by identity, so any other tile, even another blocking one,
		// counts as an open side.
		boolean up = map.getTile(x, y - 1) != this;
		boolean down = map.getTile(x, y + 1) != this;
		boolean left = map.getTile(x - 1, y) != this;
		boolean right = map.getTile(x + 1, y) != this;
		boolean upLeft = map.getTile(x - 1, y - 1) != this;
		boolean downLeft = map.getTile(x - 1, y + 1) != this;
		boolean upRight = map.getTile(x + 1, y - 1) != this;
		boolean downRight = map.getTile(x + 1, y + 1) != this;

		// Shifting by 5 multiplies by 32, so tile (3, 2) starts at (96, 64) and the quarters sit
		// at offsets 0 and 16.
		int px = x << 5;
		int py = y << 5;
		
		if (!(up || down || left || right || upLeft || downLeft || upRight || downRight)) {
			rend.draw(px, py, 7);
		} else {
			int tx = 2*9;
			int ty = 2;
			if (up || left) {
				rend.drawPiece(px, py, left ? tx : 2*9+1, up ? ty : 3);
			} else {
				// This branch is reached only when up and left both match, so an open up-left
				// diagonal on its own gets the (13, 1) piece while the other three quarters draw
				// the plain (19, 3) piece.
				if (upLeft) {
					rend.drawPiece(px, py, 13, 1);
				} else {
					rend.drawPiece(px, py, 2*9+1, 3);
				}
			}
			if (up || right) {
				rend.drawPiece(px + piece, py, right ? 20 : 2*9+1, up ? ty : 3);
			} else {
				if (upRight) {
					rend.drawPiece(px + piece, py, 12, 1);
				} else {
					rend.drawPiece(px + piece, py, 2*9+1, 3);
				}
			}
			if (down || left) {
				rend.drawPiece(px, py + piece, left ? tx : 2*9+1, down ? 4 : 3);
			} else {
				if (downLeft) {
					rend.drawPiece(px, py + piece, 13, 0);
				} else {
					rend.drawPiece(px, py + piece, 2*9+1, 3);
				}
			}
			if (down || right) {
				rend.drawPiece(px + piece, py + piece, right ? 20 : 2*9+1, down ? 4 : 3);
			} else {
				if (downRight) {
					rend.drawPiece(px + piece, py + piece, 12, 0);
				} else {
					rend.drawPiece(px + piece, py + piece, 2*9+1, 3);
				}
			}
		}
	}
}
