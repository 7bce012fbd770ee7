/*
 * Grass that is drawn as four 16-pixel corner pieces when any neighbour does not connect to grass,
 * and as one full seasonal sprite inside a grass area. A shovel digs it into dirt and gives a
 * grass item. On each day update outside winter, it spreads at random onto neighbouring dirt.
 * Decorations are only drawn on cells holding Tile.grass itself.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.GrassItem;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Direction;

public class GrassTile extends Tile {
	
	/**
	 * Divisor of the daily spread roll: each dirt neighbour has a 1 in 25 chance.
	 */
	public static final int growChance = 25;

	public GrassTile(int id) {
		super(id);
		connectsToGrass = true;
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		boolean realGrass = (map.getTile(x, y) == Tile.grass);

		// The column (corner sprite) of the edge to draw [0-2]
		int c;
		// The row (corner sprite) of the edge to draw [2-4], before the season offset
		int r;

		/* Get seasonal tile mod */
		int sMod = Game.world.time.season * 3;

		// Half of a 32-pixel tile: the offset of the right and bottom pieces.
		int t = 16;

		/*
		 * Calculate the edges we'll draw based on which edges connect to the
		 * grass.
		 */
		boolean u = !map.getTile(x, y - 1).connectsToGrass(map, x, y - 1);
		boolean d = !map.getTile(x, y + 1).connectsToGrass(map, x, y + 1);
		boolean l = !map.getTile(x - 1, y).connectsToGrass(map, x - 1, y);
		boolean rr = !map.getTile(x + 1, y).connectsToGrass(map, x + 1, y);

		int px = x << 5;
		int py = y << 5;

		int s = Game.world.time.season;

		// Any open side means an edge is drawn. Each corner uses column 0 or 2 when its side
		// neighbour is open, and row 2 or 4 when its top or bottom is open. Otherwise it uses the
		// inner piece at column 1, row 3. With only the top open, the top-left piece is column 1,
		// row 2.
		if (u || d || l || rr) {

			// Top Left Piece
			if (u || l) {
				c = l ? 0 : 1;
				r = u ? 2 : 3;
				rend.drawPiece(px, py, c, r + sMod);
			} else {
				rend.drawPiece(px, py, 1, 3 + sMod);
			}

			// ---------------

			// Top Right Piece
			if (u || rr) {
				c = rr ? 2 : 1;
				r = u ? 2 : 3;
				rend.drawPiece(px + t, py, c, r + sMod);
			} else {
				rend.drawPiece(px + t, py, 1, 3 + sMod);
			}

			// ---------------

			// Bottom Left Piece
			if (d || l) {
				c = l ? 0 : 1;
				r = d ? 4 : 3;
				rend.drawPiece(px, py + t, c, r + sMod);
			} else {
				rend.drawPiece(px, py + t, 1, 3 + sMod);
			}

			// ---------------

			// Bottom Right Piece
			if (d || rr) {
				c = rr ? 2 : 1;
				r = d ? 4 : 3;
				rend.drawPiece(px + t, py + t, c, r + sMod);
			} else {
				rend.drawPiece(px + t, py + t, 1, 3 + sMod);
			}

			// ---------------

		} else {
			// For inner cells, the pixel sum modulo 3 gives a fixed pattern: 1 adds small grass
			// and 2 adds a seasonal decoration. Tile (1,0) has px 32, and 32 % 3 = 2, so it gets
			// the decoration.
			rend.draw(px, py, 12 + s);
			if (realGrass) {
				if ((px + py) % 3 == 1) {
					rend.enableBlending();
					rend.draw(px, py, 8 + s); // Draw Small Grass
					rend.disableBlending();
				} else if ((px + py) % 3 == 2) {
					// Seasonal decoration, only in the first two seasons
					rend.enableBlending();
					if (Game.world.time.season == Calendar.SEASON_SPRING) {
						rend.draw(px, py, 8, 12);
					} else if (Game.world.time.season == Calendar.SEASON_SUMMER) {
						rend.draw(px, py, 9, 12);
					}
					rend.disableBlending();
				}
			}
		}
	}

	@Override
	public boolean canUse(Map map, int x, int y, Item item) {
		return (item instanceof ShovelTool);
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		if (item instanceof ShovelTool) {
			map.setTile(x, y, Tile.dirt, 0);
			Game.world.player.addItem(new GrassItem());
			Sounds.dig.play();
			return true;
		}
		return false;
	}

	@Override
	public void updateDay(Map map, int x, int y,boolean changeSeason) {
		super.updateDay(map, x, y,changeSeason);

		grow(map,x, y);
	}

	public static void grow(Map map,int x, int y) {
		// Grass does not spread in winter.
		if (Game.world.time.season != Calendar.SEASON_WINTER) {
			int cMod = growChance;
			if (Game.world.time.isRaining()) {
				// Halving the divisor roughly doubles the chance: integer 25 / 2 is 12, so a rainy
				// day gives 1 in 12.
				cMod = cMod / 2;
			}

			for (int dir = 0; dir < 4; dir++) {
				int nX = x + Direction.getX(dir);
				int nY = y + Direction.getY(dir);
				Tile nTile = map.getTile(nX, nY);
				// Only plain dirt is overgrown; farmland and other tiles stay as they are.
				if (nTile == Tile.dirt) {
					if (Game.rnd.nextInt(cMod) == 0) {
						// Each dirt neighbour rolls on its own, so one day can turn up to four
						// neighbours into grass.
						map.setTile(nX, nY, Tile.grass, 0);
					}
				}
			}
		}

	}

}
