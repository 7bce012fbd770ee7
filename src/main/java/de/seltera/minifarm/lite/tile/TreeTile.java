/*
 * Draws a tree standing on a ground tile and lets an axe fell it. The constructor picks the
 * ground: sand for palms, grass for every other type. Render paints that ground, then a tree
 * sprite whose column moves with the season. The connectsTo checks report the ground to
 * neighbouring tiles, and felling turns the cell back into its ground while giving the player
 * wood.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class TreeTile extends Tile {

	public static enum TreeType {
		Leaf, Fur, Palm, Cherry, Apple, Pear
	};

	public TreeTile(int id, TreeType type) {
		super(id);
		this.type = type;
		if (type == TreeType.Palm)
			onGroundTile = 2;
		blocking = true;
	}

	/**
	 * Indexed by onGroundTile: 0 dirt, 1 grass, 2 sand. Field initialisers run before the
	 * constructor body, so the Palm override to 2 is not reset to 1.
	 */
	protected Tile[] groundTiles = new Tile[] { Tile.dirt, Tile.grass,
			Tile.sand };
	public int onGroundTile = 1;
	public TreeType type;

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		int sMod = Game.world.time.season;

		// draw ground
		int tx = 4;
		int ty;
		groundTiles[onGroundTile].render(rend, map, x, y);

		int px = x << 5;
		int py = y << 5;
		switch (type) {
		case Leaf:
			ty = 10;
			break;
		case Fur:
			ty = 11;
			break;
		case Palm:
			ty = 12;
			break;
		// Cherry, Apple and Pear share column 0 of row 12; the season is still added to the
		// column.
		default:
			tx = 0;
			ty = 12;
			break;
		}
		rend.enableBlending();
		rend.draw(px, py, tx + sMod, ty);
		rend.disableBlending();

	}

	@Override
	public boolean connectsToGrass(Map map, int x, int y) {
		return onGroundTile == 1;
	}

	@Override
	public boolean connectsToSand(Map map, int x, int y) {
		return onGroundTile == 2;
	}

	@Override
	public boolean canUse(Map map, int x, int y, Item item) {
		return item instanceof AxeTool;
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		boolean result = false;
		if (item instanceof AxeTool) {
			// The felled cell becomes the ground the tree stood on, with data 0.
			map.setTile(x, y, groundTiles[onGroundTile], 0);
			Game.world.player.addItem(new WoodItem());
			Sounds.chop.play();
			Game.world.player.collectedWood++;
			Game.world.player.checkErfolg();
			result = true;
		}
		return result;
	}
}
