/*
 * Draws sand that blends with neighbours reporting connectsToSand, and lets a shovel dig it up.
 * Rendering uses a whole sprite when all four orthogonal neighbours join, and otherwise four
 * seasonal quarter pieces. canUse and onUse both accept only a ShovelTool.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class SandTile extends Tile {
	
	public SandTile(int id) {
		super(id);
		connectsToSand = true;
	}
	
	public void render(Renderer rend, Map map, int x, int y) {
		int sMod = Game.world.time.season * 3;
		int piece=16;
		// Each neighbour is asked at its own coordinates, so a tile that overrides connectsToSand
		// per position is judged where it stands.
		boolean up = !map.getTile(x, y - 1).connectsToSand(map, x, y - 1);
		boolean down = !map.getTile(x, y + 1).connectsToSand(map, x, y + 1);
		boolean left = !map.getTile(x - 1, y).connectsToSand(map, x - 1, y);
		boolean right = !map.getTile(x + 1, y).connectsToSand(map, x + 1, y);
		
		int px = x << 5;
		int py = y << 5;
		
		if (!(up || down || left || right)) {
			// The plain sand centre has its own sprite in winter.
			if(Game.world.time.season != Calendar.SEASON_WINTER)
				rend.draw(px, py, 3);
			else
				rend.draw(px, py, 9+1, 15);
		} else {
			int tx=3;
			int ty=2;
			if (up || left) {
				rend.drawPiece(px, py, left ? tx : 4, (up ? ty : 3)+sMod);
			} else {
				rend.drawPiece(px, py, 4, 3+sMod);
			}
			if (up || right) {
				// A quarter with an open right side uses 5 where the left edge uses 3. With only
				// the top open it keeps 4, so up alone gives (4, 2 + sMod).
				rend.drawPiece(px + piece, py, right ? 5 : 4, (up ? ty : 3)+sMod);
			} else {
				rend.drawPiece(px + piece, py, 4, 3+sMod);
			}
			if (down || left) {
				rend.drawPiece(px, py + piece, left ? tx : 4, (down ? 4 : 3) + sMod);
			} else {
				rend.drawPiece(px, py + piece, 4, 3+sMod);
			}
			if (down || right) {
				rend.drawPiece(px + piece, py + piece, right ? 5 : 4, (down ? 4 : 3) + sMod);
			} else {
				rend.drawPiece(px + piece, py + piece, 4, 3+sMod);
			}
		}
	}

	public boolean canUse(Map map, int x, int y, Item item) {
		return item instanceof ShovelTool;
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		boolean used = false;
		if (item instanceof ShovelTool) {
			// The cell becomes dirt with data 0 before the item is added, so any data the sand
			// held is cleared.
			map.setTile(x, y, Tile.dirt, 0);
			Game.world.player.addItem(new SandItem());
			Sounds.dig.play();
			used = true;
		}
		return used;
	}
}
