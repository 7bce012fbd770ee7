/*
 * A built floor of wood, stone or sandstone whose cell data holds a colour index. render picks the
 * sprite from the material and from whether a colour is set, tints it from Asset.cols, and adds a
 * square light. A hammer turns the floor back into dirt and gives back a floor item. Water washes
 * the colour off stone and sandstone.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.BucketItem;
import de.seltera.minifarm.lite.item.FloorItem;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.WaterItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Debug;

public class FloorTile extends Tile {

	/**
	 * Material codes kept in type and handed to FloorItem when the floor is removed.
	 */
	public static final int Wood = 0, Stone = 1, Sandstone = 2;
	int type;

	public FloorTile(int id, int mat) {
		super(id);
		type = mat;
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {

		int color = map.getData(x, y);

		// Data outside 0..8 is drawn as uncoloured; colour n uses Asset.cols[n - 1], so data 3
		// tints with cols[2].
		if (color < 0 || color > 8) {
			color = 0;
		}

		int tx = 0, ty = 0;
		int px = x << 5;
		int py = y << 5;

		switch (type) {
		case Wood:
			tx = 14;
			ty = 1;
			break;
		case Stone:
			// Wood has one sprite for every colour, while stone and sandstone switch to a second
			// sprite once a colour is set.
			if (color == 0) {
				tx = 15;
				ty = 1;
			} else {
				tx = 15;
				ty = 3;
			}
			break;
		case Sandstone:
			if (color == 0) {
				tx = 14;
				ty = 2;
			} else {
				tx = 15;
				ty = 2;
			}
			break;
		}

		if (color != 0) {
			Game.batch.setColor(Asset.cols[color - 1]);
		}
		rend.draw(px, py, tx, ty);
		if (color != 0) {
			// Resets the shared batch to white so that later draws are not tinted.
			Game.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		rend.addLight(px, py, Light.SQUARE, 1.0f, 1.0f, 1.0f, 0.5f);
	}

	public boolean canUse(Map map, int x, int y, Item item) {
		return ((item instanceof HammerTool) || (item instanceof WaterItem));
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		if (item instanceof HammerTool) {
			map.setTile(x, y, Tile.dirt, 0);
			Game.world.player.addItem(new FloorItem(type));
			Sounds.hammer.play();
			return true;
		}
		if (item instanceof WaterItem) {
			Debug.log(this, "Color Away!");
			if (map.getData(x, y) != 0) {
				// Wood floors keep their colour; only stone and sandstone can be washed,
				// using one water and returning a bucket.
				if (type != Wood) {
					map.setData(x, y, 0);
					item.add(-1);
					Game.world.player.addItem(new BucketItem());
					return true;
				}
			}
		}

		return false;
	}
}
