package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

/**
 * Wall type 0 to 3 selects wood, stone, sandstone or window for sprite, name, recipe and placed
 * tile.
 */
public class WallItem extends Item {
	public WallItem() {
		this.sprite = 166;
	}

	/**
	 * Leaves the sprite at the base default, which getSprite uses only for types outside 0 to 3.
	 */
	public WallItem(int type) {
		this.type = type;
	}

	@Override
	public int getSprite() {
		int spriteId = this.sprite;
		switch (this.type) {
		case 0: spriteId = 224; break;
		case 1: spriteId = 225; break;
		case 2: spriteId = 226; break;
		case 3: spriteId = 227; break;
		}
		return spriteId;
	}

	@Override
	public String getName() {
		String name;
		switch (this.type) {
		case 0: name = Strings.wallWood[Game.getLang()]; break;
		case 1: name = Strings.wallStone[Game.getLang()]; break;
		case 2: name = Strings.wallSandstone[Game.getLang()]; break;
		case 3: name = Strings.wallWindow[Game.getLang()]; break;
		// Any type outside 0 to 3 gets this placeholder name.
		default: name = "Fehler!"; break;
		}
		return name;
	}

	@Override
	public Recipe getRecipe() {
		Recipe recipe;
		switch (this.type) {
		case 0: recipe = Recipe.houseWood; break;
		case 1: recipe = Recipe.houseStone; break;
		case 2: recipe = Recipe.houseSand; break;
		case 3: recipe = Recipe.window; break;
		default: recipe = null; break;
		}
		return recipe;
	}

	@Override
	public String getDesc() {
		return "Eine Wand";
	}

	@Override
	public boolean useAt(Map map, int x, int y) {
		Tile tile = map.getTile(x, y);
		boolean result;
		// Only dirt or grass that nothing blocks can become a wall. A type outside 0 to 3 consumes
		// the item but leaves the tile unchanged.
		if ((tile == Tile.dirt || tile == Tile.grass) && map.canMoveTo(null, x, y)) {
			switch (this.type) {
			case 0: map.setTile(x, y, Tile.wallWood); break;
			case 1: map.setTile(x, y, Tile.wallStone); break;
			case 2: map.setTile(x, y, Tile.wallSandstone); break;
			case 3: map.setTile(x, y, Tile.wallWindow); break;
			}
			add(-1);
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
