/*
 * Inventory item that places a Chair entity on a free placeable tile, turned to the player's
 * facing, and takes one off the stack on success.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Chair;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class ChairItem extends Item {

    public ChairItem() {
        sprite = 151;
    }

    /**
     * Offsets the base sprite by the facing value; facing 1 gives 152.
     */
    public int getSprite() {
        return sprite + Game.world.player.facing;
    }

    public String getName() {
        return Strings.chair[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        // Both checks must pass; on failure nothing is placed and the count stays.
        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            map.add(new Chair()).setPosition(tx, ty).setFacing(Game.world.player.facing);
            add(-1);
            ret = true;
        }
        return ret;
    }

    public Recipe getRecipe() {
        return Recipe.furniture;
    }
}
