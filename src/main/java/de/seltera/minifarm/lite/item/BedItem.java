/*
 * Inventory item that places a Bed furniture entity on the map. The icon and the placed bed both
 * follow the player's current facing. A successful placement takes one off the stack.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Bed;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class BedItem extends Item {

    public BedItem() {
        sprite = 147;
    }

    /**
     * Offsets the base sprite by the facing value, so each direction picks a neighbouring frame;
     * facing 2 gives 149.
     */
    public int getSprite() {
        return sprite + Game.world.player.facing;
    }

    public String getName() {
        return Strings.bed[Game.getLang()];
    }

    /**
     * Places only when the tile allows placement and nothing blocks the spot; otherwise returns
     * false and keeps the count.
     */
    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            map.add(new Bed()).setPosition(tx, ty).setFacing(Game.world.player.facing);
            add(-1);
            ret = true;
        }
        return ret;
    }

    public Recipe getRecipe() {
        return Recipe.furnitureBig;
    }
}
