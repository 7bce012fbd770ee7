/*
 * Draws a pit tile that joins any neighbour reporting connectsToWater. It uses a whole sprite when
 * all four orthogonal neighbours join, and otherwise four quarter pieces shifted by season.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

public class PitTile extends Tile {
	public PitTile(int id) {
		super(id);
		connectsToWater = true;
	}
	
	public void render(Renderer rend, Map map, int x, int y) {
		// Each season moves the second drawPiece argument by 3, so season 2 adds 6 to every
		// quarter.
		int sMod = Game.world.time.season * 3;
		int piece=16;
		boolean up = !map.getTile(x, y - 1).connectsToWater(map, x, y);
		boolean down = !map.getTile(x, y + 1).connectsToWater(map, x, y);
		boolean left = !map.getTile(x - 1, y).connectsToWater(map, x, y);
		boolean right = !map.getTile(x + 1, y).connectsToWater(map, x, y);
		
		int px = x << 5;
		int py = y << 5;
		
		if (!(up || down || left || right)) {
			rend.draw(px, py, 5);
		} else {
			int tx=12;
			int ty=2;
			// Diagonals are not checked, so a quarter whose two sides both join always gets the
			// plain (13, 3 + sMod) piece.
			if (up || left) {
				rend.drawPiece(px, py, left ? tx : 13, (up ? ty : 3)+sMod);
			} else {
				rend.drawPiece(px, py, 13, 3+sMod);
			}
			if (up || right) {
				rend.drawPiece(px + piece, py, right ? 13+1 : 13, (up ? ty : 3)+sMod);
			} else {
				rend.drawPiece(px + piece, py, 13, 3+sMod);
			}
			if (down || left) {
				rend.drawPiece(px, py + piece, left ? tx : 13, (down ? 4 : 3) + sMod);
			} else {
				rend.drawPiece(px, py + piece, 13, 3+sMod);
			}
			if (down || right) {
				rend.drawPiece(px + piece, py + piece, right ? 13+1 : 13, (down ? 4 : 3) + sMod);
			} else {
				rend.drawPiece(px + piece, py + piece, 13, 3+sMod);
			}
		}
	}
}
