/*
 * Turns a water tile back into dirt when this resource is used on the map, and gives its fixed
 * sprite index and a name looked up by the current language.
 */
package de.seltera.minifarm.lite.item.res;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class DirtItem extends Item {
    @Override
    public int getSprite() {
        return 1;
    }

    @Override
    public String getName() {
        return Strings.dirt[Game.getLang()];
    }

    @Override
    public boolean useAt(Map map, int x, int y) {
        boolean result = false;
        Tile tile = map.getTile(x, y);
        if (tile == Tile.water) {
            // These bounds leave a border of tiles untouched. With map.w 20, only x from 4 to 16
            // passes.
            if (x > 3 && x < map.w - 3 && y > 3 && y < map.h - 3) {
                map.setTile(x, y, Tile.dirt, 0);
                add(-1);
                result = true;
            }
        }
        return result;
    }
}
