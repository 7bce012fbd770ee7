/*
 * Paves dirt, grass or sand into a way tile when the spot passes map.canMoveTo, and keeps the
 * replaced tile's id as the new tile's data.
 */
package de.seltera.minifarm.lite.item.res;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class StoneItem extends Item {
    @Override
    public int getSprite() {
        return 4;
    }

    @Override
    public String getName() {
        return Strings.stone[Game.getLang()];
    }

    @Override
    public boolean useAt(Map map, int x, int y) {
        Tile tile = map.getTile(x, y);
        boolean result = false;
        if (tile == Tile.dirt || tile == Tile.grass || tile == Tile.sand) {
            if (map.canMoveTo(null, x, y)) {
                // The third argument stores tile.id, so a way laid on grass carries grass's id
                // rather than 0.
                map.setTile(x, y, Tile.way, tile.id);
                add(-1);
                result = true;
            }
        }
        return result;
    }
}
