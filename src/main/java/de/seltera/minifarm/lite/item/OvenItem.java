/*
 * Item that places an Oven entity where the tile allows placement and nothing blocks it, taking
 * one off the stack on success. It is crafted from the furnitureBigStone recipe.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Oven;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class OvenItem extends Item {

    public OvenItem() {
        sprite = 166;
    }

    public String getName() {
        return Strings.oven[Game.getLang()];
    }

    public String getDesc() {
        return "Ein warmer Ofen.";
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        // A failed check leaves the stack as it is and returns false.
        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            map.add(new Oven()).setPosition(tx, ty);
            add(-1);
            ret = true;
        }
        return ret;
    }

    public Recipe getRecipe() {
        return Recipe.furnitureBigStone;
    }
}
