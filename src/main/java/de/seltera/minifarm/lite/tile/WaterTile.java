/*
 * Draws water that blends into the neighbouring tiles that report connectsToWater. Each 32-pixel
 * tile is built from four 16-pixel quarters, and their sprite rows shift with the season.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

public class WaterTile extends Tile {

	public WaterTile(int id) {
		super(id);
		connectsToWater = true;
		blocking = true;
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		int sMod = Game.world.time.season * 3;
		int tx = 6;
		int ty = 2;
		int px, py;
		int piece = 16;
		boolean d;
		boolean l;
		boolean r;
		boolean u;

		// A flag is true when that neighbour does not connect to water, which marks an open shore
		// on that side.
		u = map.getTile(x, y - 1).connectsToWater(map, x, y) ? false : true;
		d = map.getTile(x, y + 1).connectsToWater(map, x, y) ? false : true;

		l = map.getTile(x - 1, y).connectsToWater(map, x, y) ? false : true;
		r = map.getTile(x + 1, y).connectsToWater(map, x, y) ? false : true;

		px = x << 5;
		py = y << 5;

		// Water on all four sides draws one whole-tile sprite, with a separate sprite in winter.
		if (!u && !d && !l && !r) {
			if (Game.world.time.season == Calendar.SEASON_WINTER)
				rend.draw(px, py, 7, 7);
			else
				rend.draw(px, py, 4);
		} else {
			// A corner where both adjacent sides connect uses piece column 7. All other quarters
			// index a 3x3 block starting at column 6, row 2. Example: season 2 gives sMod 6, so an
			// open top-left corner draws (6, 8).
			if (!u && !l) {
				rend.drawPiece(px, py, 7, 3 + sMod);
			} else {
				rend.drawPiece(px, py, (l ? tx : tx + 1), (u ? ty : ty + 1)
						+ sMod);
			}
			if (!u && !r) {
				rend.drawPiece(px + piece, py, 7, 3 + sMod);
			} else {
				rend.drawPiece(px + piece, py, (r ? tx + 2 : tx + 1),
						(u ? ty : ty + 1) + sMod);
			}
			if (!d && !l) {
				rend.drawPiece(px, py + piece, 7, 3 + sMod);
			} else {
				rend.drawPiece(px, py + piece, (l ? tx : tx + 1), (d ? ty + 2
						: ty + 1) + sMod);
			}
			if (!d && !r) {
				rend.drawPiece(px + piece, py + piece, 7, 3 + sMod);
			} else {
				rend.drawPiece(px + piece, py + piece, (r ? tx + 2 : tx + 1),
						((d ? ty + 2 : ty + 1)) + sMod);
			}
		}
	}
}
