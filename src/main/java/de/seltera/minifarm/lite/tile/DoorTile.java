/*
 * A door placed over another tile. The map data of the door's cell holds the id of the ground tile
 * beneath it. That ground is drawn first and is restored when a hammer removes the door. Opening
 * and closing swaps the cell between Tile.door and Tile.doorOpen and keeps that data. getOpen,
 * which DoorOpenTile overrides, chooses the frame, the light and whether entities may pass.
 * Gustav, Lilly and Opa open a closed door just by walking into it.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.npcs.Gustav;
import de.seltera.minifarm.lite.entity.npcs.Lilly;
import de.seltera.minifarm.lite.entity.npcs.Opa;
import de.seltera.minifarm.lite.item.DoorItem;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class DoorTile extends Tile {

	/**
	 * Reassigned from the current cell's data by render, onUse and the connectsTo methods, so it
	 * holds whichever cell was handled last.
	 */
	public Tile groundTile;

	public DoorTile(int id) {
		super(id);
		blocking = true;
	}

	/**
	 * Only wall neighbours count; they decide whether the door is drawn vertical or horizontal.
	 */
	public boolean connectsTo(Map map, int x, int y) {
		Tile tile = map.getTile(x, y);

		if ((tile instanceof WallTile)) {
			return true;
		}

		return false;
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {

		int openFrame = getOpen() ? 1 : 0;
		boolean drawLight = false;

		/* Check which neighbours are walls */
		boolean up = connectsTo(map, x, y - 1);
		boolean down = connectsTo(map, x, y + 1);
		boolean left = connectsTo(map, x - 1, y);
		boolean right = connectsTo(map, x + 1, y);

		// The data of a door cell is a tile id, used as an index into Tile.tiles.
		groundTile = Tile.tiles[map.getData(x, y)];
		groundTile.render(rend, map, x, y);

		// Light is only added for an open door standing on a floor tile.
		if (openFrame != 0 && groundTile instanceof FloorTile) {
			drawLight = true;
		}

		int px = x << 5;
		int py = y << 5;

		rend.enableBlending();

		// These cases are checked in order. Walls both above and below give the vertical frame, at
		// column 2 plus openFrame. Otherwise, walls both left and right, or no vertical wall at
		// all, give the horizontal frame at column 0 plus openFrame. A single vertical wall
		// without walls on both sides falls back to vertical.
		if (up && down) {
			rend.draw(px, py, 2 + openFrame, 15);
			if (drawLight) {
				rend.addLight(px, py, Light.DOOR_V, 0.5f, 0.5f, 0.5f, 0.5f);
			}
		} else if (left && right) {
			rend.draw(px, py, 0 + openFrame, 15);
			if (drawLight) {
				rend.addLight(px, py, Light.DOOR_H, 0.5f, 0.5f, 0.5f, 0.5f);
			}
		} else if (!down && !up) {
			rend.draw(px, py, 0 + openFrame, 15);
			if (drawLight) {
				rend.addLight(px, py, Light.DOOR_H, 0.5f, 0.5f, 0.5f, 0.5f);
			}
		} else {
			rend.draw(px, py, 2 + openFrame, 15);
			if (drawLight) {
				rend.addLight(px, py, Light.DOOR_V, 0.5f, 0.5f, 0.5f, 0.5f);
			}
		}
		rend.disableBlending();
	}

	public boolean canUse(Map map, int x, int y, Item item) {
		// A null item stands for an empty hand, which toggles the door.
		if ((item instanceof HammerTool) || (item == null)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		if (item instanceof HammerTool) {
			// Putting the stored ground tile back with data 0 removes the door, and the door item
			// goes back to the player.
			groundTile = Tile.tiles[map.getData(x, y)];
			map.setTile(x, y, groundTile, 0);
			Game.world.player.addItem(new DoorItem());
			Sounds.hammer.play();
			return true;
		}
		if (item == null) {
			if (getOpen()) {
				setOpen(map, x, y, false);
				Sounds.chestClose.play();
			} else {
				setOpen(map, x, y, true);
				Sounds.chestOpen.play();
			}
			return true;
		}

		return false;
	}

	public boolean getOpen() {
		return false;
	}

	public void setOpen(Map map, int x, int y, boolean val) {
		if (val) {
			// The ground tile id in the data carries over, so the new door state still knows its
			// ground.
			map.setTile(x, y, Tile.doorOpen,map.getData(x, y));
		} else {
			map.setTile(x, y, Tile.door,map.getData(x, y));
		}
	}

	public boolean canEnter(Map map, int x, int y, Entity e) {

		/* These NPCs open doors themselves */
		if (e instanceof Gustav || e instanceof Lilly || e instanceof Opa) {
			// The cell switches to the open door. The sound fades with the NPC's distance from the
			// player: at distance 4 it plays at 0.6 of the base volume, and from 10 on it is not
			// played.
			map.setTile(x, y, Tile.doorOpen,map.getData(x, y));
			float distance = Map.distanceFrom(e, Game.world.player);
			if (distance < 10) {
				Sounds.chestOpen.playWithVolume((10f - distance) / 10f);
			}
			return true;
		}
		return getOpen();
	}

	@Override
	public boolean connectsToSand(Map map, int x, int y) {
		// Sand and grass borders follow the ground under the door, not the door itself.
		groundTile = Tile.tiles[map.getData(x, y)];
		return groundTile instanceof SandTile;
	}

	@Override
	public boolean connectsToGrass(Map map, int x, int y) {
		groundTile = Tile.tiles[map.getData(x, y)];
		return groundTile instanceof GrassTile;
	}
}
