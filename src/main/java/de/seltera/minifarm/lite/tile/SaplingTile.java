/*
 * Grows a sapling on top of its recorded ground tile until it turns into a full tree, and lets an
 * axe clear it back to that ground. Its age is the cell's whole data value, raised by one on each
 * updateDay.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class SaplingTile extends TreeTile{
	public SaplingTile(int id, TreeType type) {
		super(id, type);
	}

	public void render(Renderer rend, Map map, int x, int y) {
		int sMod = Game.world.time.season;
		groundTiles[onGroundTile].render(rend, map, x, y);
		
		int px = x << 5;
		int py = y << 5;

		int ty;
		// Cherry, Apple and Pear share the Leaf sprite row, and the default branch matches Palm.
		switch (type) {
		case Leaf:
		case Cherry:
		case Apple:
		case Pear:
			ty = 9+1;
			break;
		case Fur:
			ty = 9+2;
			break;
		case Palm:
			ty = 9+3;
			break;
		default:
			ty = 9+3;
			break;
		}
		
		rend.enableBlending();
		// The season index is used directly as the first argument, one step per season.
		rend.draw(px, py, sMod + 0, ty);
		rend.disableBlending();
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		boolean used = false;
		if (item instanceof AxeTool) {
			map.setTile(x, y, groundTiles[onGroundTile], 0);
			Sounds.chop.play();
			used = true;
		}
		return used;
	}

	public static int getAge(Map map, int x, int y) {
		return map.getData(x, y);
	}

	public static void setAge(Map map, int x, int y, int age) {
		map.setData(x, y, age);
	}
	
	public void updateDay(Map map, int x, int y, boolean newSeason) {
		int age = getAge(map, x, y);
		// Grows for 14 days before turning into a full tree
		if (age+1<14) {
			age++;
			setAge(map, x, y, age);
			super.updateDay(map, x, y, newSeason);
		} else {
			switch (type) {
			case Leaf:
				map.setTile(x, y, Tile.treeLeaf, 0);
				break;
			case Fur:
				map.setTile(x, y, Tile.treeFur, 0);
				break;
			case Palm:
				map.setTile(x, y, Tile.treePalm, 0);
				break;
			default:
				break;
			}
		}

	}
}
