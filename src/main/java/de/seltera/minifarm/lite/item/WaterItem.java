/*
 * Using water on a floor tile other than wooden floor, where the map data is nonzero, sets that
 * data to zero, uses one water, gives the player an empty BucketItem and plays the can sound. Any
 * other target returns false with no change.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.FloorTile;
import de.seltera.minifarm.lite.tile.Tile;

public class WaterItem extends Item {
	public WaterItem() {
		this.sprite = 28;
	}
	
	@Override
	public String getName() {
		return Strings.water[Game.getLang()];
	}

	@Override
	public boolean useAt(Map map, int x, int y) {
		boolean result = false;
		Tile tile = map.getTile(x, y);
		if (tile instanceof FloorTile && tile != Tile.floorWood && map.getData(x, y) != 0) {
			map.setData(x, y, 0);
			add(-1);
			Game.world.player.addItem(new BucketItem());
			Sounds.can.play();
			result = true;
		}
		return result;
	}
}
