/*
 * Plain dirt. On level 0 it is drawn with a winter variant, and on any other level with one fixed
 * sprite. A hoe turns it into farmland. On each rainy day update, each Tile.dirt cell has a 1 in
 * 40 chance to become stone.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class DirtTile extends Tile {

	public DirtTile(int id) {
		super(id);
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		/* Get winter tile mod */
		int sMod = Game.world.time.season == Calendar.SEASON_WINTER ? 1 : 0;

		// Tile coordinates become pixel positions by shifting left 5, i.e. multiplying by 32; tile
		// 3 lands at pixel 96.
		int px = x << 5;
		int py = y << 5;

		if (map.level != 0) {
			rend.draw(px, py, 5);
		} else {
			rend.draw(px, py, sMod + 1);
		}

	}

	public void onCreate(Map map, int x, int y, int dat, int flags) {
	}

	public boolean canUse(Map map, int x, int y, Item item) {
		return (item instanceof HoeTool);
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		if (item instanceof HoeTool) {
			map.setTile(x, y, Tile.farm, 0);
			// New farmland starts out watered when it is raining, which is the same state
			// FarmTile.updateDay would give it.
			FarmTile.setWater(map, x, y, Game.world.time.isRaining());
			Sounds.hoe.play();
			return true;
		}
		return false;
	}

	@Override
	public void updateDay(Map map, int x, int y,boolean changeSeason) {
		super.updateDay(map, x, y,changeSeason);
		// Only cells holding the Tile.dirt instance itself can turn to stone, not other tiles that
		// use this class.
		if ((map.getTile(x, y) == Tile.dirt) && Game.world.time.isRaining()) {
			if (Game.rnd.nextInt(40) == 0) {
				map.setTile(x, y, Tile.stone);
			}
		}
	}
}
