/*
 * Lays sand over dirt: using it on a dirt tile replaces that tile with sand at data 0 and calls
 * add(-1), and any other tile returns false.
 */
package de.seltera.minifarm.lite.item.res;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class SandItem extends Item {
    @Override
    public int getSprite() {
        return 2;
    }

    @Override
    public String getName() {
        return Strings.sand[Game.getLang()];
    }

    @Override
    public boolean useAt(Map map, int x, int y) {
        boolean result = false;
        Tile tile = map.getTile(x, y);
        // Unlike dirt placement, there is no check here against the map border.
        if (tile == Tile.dirt) {
            map.setTile(x, y, Tile.sand, 0);
            add(-1);
            result = true;
        }
        return result;
    }
}
