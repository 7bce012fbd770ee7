/*
 * Item that places a Table entity on a tile that allows placement and is not blocked, taking one
 * off the stack. No facing is applied, and it uses the furniture recipe.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Table;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class TableItem extends Item {

    public TableItem() {
        sprite = 155;
    }

    public String getName() {
        return Strings.table[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        // If either check fails, the method returns false and the count stays unchanged.
        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            map.add(new Table()).setPosition(tx, ty);
            add(-1);
            ret = true;
        }
        return ret;
    }


    public Recipe getRecipe() {
        return Recipe.furniture;
    }
}
