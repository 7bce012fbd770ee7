/*
 * Draws a path as an overlay on the ground tile whose id is stored in the map data of its cell.
 * Every method reloads the groundTile field from that data before using it, so the field only
 * holds the last ground looked up. Breaking the path with a hammer restores that ground and gives
 * the player a stone.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class WayTile extends Tile {

	public WayTile(int id) {
		super(id);
	}

	public Tile groundTile;

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		// Winter moves the overlay one column to the right, except over a FloorTile. Example: a
		// path on grass in winter draws column 9, and a path on a floor draws column 8.
		int seasonOffset = Game.world.time.season == Calendar.SEASON_WINTER ? 1 : 0;
		groundTile = Tile.tiles[map.getData(x, y)];
		int tileOffset = (groundTile instanceof FloorTile) ? 0 : seasonOffset;
		groundTile.render(rend, map, x, y);
		rend.enableBlending();
		rend.draw(x << 5, y << 5, tileOffset + 8, 11);
		rend.disableBlending();
	}

	@Override
	public boolean canUse(Map map, int x, int y, Item item) {
		return item instanceof HammerTool;
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		boolean result = false;
		if (item instanceof HammerTool) {
			groundTile = Tile.tiles[map.getData(x, y)];
			// The restored ground is given data 0, so the stored ground id is dropped.
			map.setTile(x, y, groundTile, 0);
			Game.world.player.addItem(new StoneItem());
			Sounds.hammer.play();
			result = true;
		}
		return result;
	}

	@Override
	public boolean connectsToSand(Map map, int x, int y) {
		groundTile = Tile.tiles[map.getData(x, y)];
		return groundTile instanceof SandTile;
	}

	@Override
	public boolean connectsToGrass(Map map, int x, int y) {
		groundTile = Tile.tiles[map.getData(x, y)];
		return groundTile instanceof GrassTile;
	}
	@Override
	public void updateDay(Map map, int x, int y, boolean newSeason) {
		// The daily update is handed to GrassTile.grow with this cell's coordinates.
		GrassTile.grow(map, x, y);
	}
}
