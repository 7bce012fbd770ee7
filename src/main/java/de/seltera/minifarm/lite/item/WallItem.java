/*
 * One item class covers four wall kinds, chosen by type through the WallTile constants Wood,
 * Stone, Sandstone and Window. That type picks the sprite, the localized name, the crafting recipe
 * and the wall tile the item lays. Using it on a free dirt or grass cell swaps that tile for the
 * matching wall tile and consumes one item.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.tile.WallTile;

public class WallItem extends Item {
	public WallItem() {
		this.sprite = 166;
	}

	public WallItem(int type) {
		this.type = type;
	}

	@Override
	public int getSprite() {
		// A type outside the four constants keeps the base sprite field.
		int spriteId = this.sprite;
		switch (this.type) {
		case WallTile.Wood: spriteId = 224; break;
		case WallTile.Stone: spriteId = 225; break;
		case WallTile.Sandstone: spriteId = 226; break;
		case WallTile.Window: spriteId = 227; break;
		}
		return spriteId;
	}

	@Override
	public String getName() {
		String name;
		switch (this.type) {
		case WallTile.Wood: name = Strings.wallWood[Game.getLang()]; break;
		case WallTile.Stone: name = Strings.wallStone[Game.getLang()]; break;
		case WallTile.Sandstone: name = Strings.wallSandstone[Game.getLang()]; break;
		case WallTile.Window: name = Strings.wallWindow[Game.getLang()]; break;
		// A type outside the four constants gets this German error text in place of a name.
		default: name = "Fehler!"; break;
		}
		return name;
	}

	@Override
	public Recipe getRecipe() {
		Recipe recipe;
		switch (this.type) {
		case WallTile.Wood: recipe = Recipe.houseWood; break;
		case WallTile.Stone: recipe = Recipe.houseStone; break;
		case WallTile.Sandstone: recipe = Recipe.houseSand; break;
		case WallTile.Window: recipe = Recipe.window; break;
		// Types without a wall kind have no recipe, so the caller receives null.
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
		// Only bare dirt or grass accepts a wall, and only when nothing blocks movement into the
		// cell.
		if ((tile == Tile.dirt || tile == Tile.grass) && map.canMoveTo(null, x, y)) {
			switch (this.type) {
			case WallTile.Wood: map.setTile(x, y, Tile.wallWood); break;
			case WallTile.Stone: map.setTile(x, y, Tile.wallStone); break;
			case WallTile.Sandstone: map.setTile(x, y, Tile.wallSandstone); break;
			case WallTile.Window: map.setTile(x, y, Tile.wallWindow); break;
			}
			add(-1);
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
