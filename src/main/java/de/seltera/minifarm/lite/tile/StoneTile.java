/*
 * Places a blocking stone over a dirt background, which a hammer breaks into dirt while handing
 * the player a StoneItem and raising the player's stone count.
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

public class StoneTile extends Tile{
	public StoneTile(int id) {
		super(id);
		blocking = true;
	}
	
	public void render(Renderer rend, Map map, int x, int y) {
		int seasonOffset = Game.world.time.season==Calendar.SEASON_WINTER? 1 : 0;
		// Dirt is drawn first so the stone, drawn with blending on, sits over dirt rather than
		// over an empty cell.
		Tile.dirt.render(rend, map, x, y);
		rend.enableBlending();
		// Winter moves the stone sprite one column to the right.
		rend.draw(x << 5, y << 5, 8+seasonOffset, 9+1);
		rend.disableBlending();
	}
	
	public boolean canUse(Map map, int x, int y, Item item) {
		return item instanceof HammerTool;
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		boolean used = false;
		if (item instanceof HammerTool) {
			map.setTile(x, y, Tile.dirt, 0);
			Game.world.player.addItem(new StoneItem());
			Sounds.hammer.play();
			// The counter rises before checkErfolg runs, so that check sees the stone just
			// collected.
			Game.world.player.collectedStone++;
			Game.world.player.checkErfolg();
			used = true;
		}
		return used;
	}
}
