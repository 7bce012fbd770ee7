/*
 * Places a Workbench entity on a cell whose tile allows placing and which the map reports free to
 * move into, then uses one item from the stack; otherwise useAt returns false. The item costs 100
 * both to buy and to sell, and it is crafted with the furnitureBig recipe.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Workbench;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class WorkbenchItem extends Item {
	public WorkbenchItem() {
		this.sprite = 165;
		this.sellPrice = this.buyPrice = 100;
	}
	
	@Override
	public String getName() {
		return Strings.workbench[Game.getLang()];
	}
	
	@Override
	public boolean useAt(Map map, int x, int y) {
		boolean result;
		Tile tile = map.getTile(x, y);
		if (tile.canPlace(map, x, y) && map.canMoveTo(null, x, y)) {
			map.add(new Workbench()).setPosition(x, y);
			add(-1);
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public Recipe getRecipe() {
		return Recipe.furnitureBig;
	}
}
