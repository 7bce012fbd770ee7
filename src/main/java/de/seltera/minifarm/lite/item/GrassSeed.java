/*
 * Seed that turns a free dirt tile into grass, taking one seed and playing the planting sound. Any
 * other tile leaves the stack unchanged and returns false.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.Tile;

public class GrassSeed extends Item {

    public GrassSeed() {
        sprite = 29;
        buyPrice = 3;
        sellPrice = 3;
    }

    public String getName() {
        return Strings.grassSeed[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);
        if (tile == Tile.dirt && map.canMoveTo(null, tx, ty)) {
            map.setTile(tx, ty, Tile.grass, 0);
            add(-1);
            Sounds.plantSeed.play();
            ret = true;
        }
        return ret;
    }
}
