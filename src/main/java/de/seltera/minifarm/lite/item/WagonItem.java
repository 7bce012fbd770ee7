/*
 * Places a Wagon furniture entity on the chosen cell when the tile allows placing and the map
 * reports the cell free to move into, then takes one wagon from this stack; otherwise nothing
 * changes and useAt returns false.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.furniture.Wagon;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class WagonItem extends Item {
	public WagonItem() {
		this.sprite = 160;
	}
	
	@Override
	public String getName() {
		return Strings.wagon[Game.getLang()];
	}

	@Override
	public boolean useAt(Map map, int x, int y) {
		boolean result;
		Tile tile = map.getTile(x, y);
		if (tile.canPlace(map, x, y) && map.canMoveTo(null, x, y)) {
			map.add(new Wagon()).setPosition(x, y);
			add(-1);
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
