/*
 * Item that places a Latern entity on a free placeable tile and takes one off the stack; unlike
 * the bed or chair, it sets no facing.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.furniture.Latern;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class LaternItem extends Item {

    public LaternItem() {
        sprite = 173;
        buyPrice = 50;
        sellPrice = 50;
    }

    public String getName() {
        return Strings.latern[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        // Both checks must pass; otherwise returns false and the count is unchanged.
        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            map.add(new Latern()).setPosition(tx, ty);
            add(-1);
            ret = true;
        }
        return ret;
    }
}
