/*
 * Open variant of DoorTile: it does not block, lets any entity enter, and reports open, so
 * DoorTile draws the open frame and toggles it closed.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.map.Map;

public class DoorOpenTile extends DoorTile {

	public DoorOpenTile(int id) {
		super(id);
		blocking = false;
	}

	@Override
	public boolean canEnter(Map map, int x, int y, Entity e) {
		return getOpen();
	}

	public boolean getOpen() {
		return true;
	}

}
