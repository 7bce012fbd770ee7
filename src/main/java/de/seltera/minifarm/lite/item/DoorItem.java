/*
 * Item that turns open ground or a floor into an open door tile, taking one door per use.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.FloorTile;
import de.seltera.minifarm.lite.tile.Tile;

public class DoorItem extends Item {

    public DoorItem() {
        sprite = 240;
    }

    public String getName() {
        return Strings.door[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);
        // Accepts dirt, grass, sand or any FloorTile, and only when nothing blocks the spot.
        if ((tile == Tile.dirt || tile == Tile.grass || tile == Tile.sand || tile instanceof FloorTile) && map.canMoveTo(null, tx, ty)) {
            // The replaced tile's id is passed as the extra value, whereas the seed items pass 0.
            map.setTile(tx, ty, Tile.doorOpen, tile.id);
            add(-1);
            ret = true;
        }
        return ret;
    }

    public Recipe getRecipe() {
        return Recipe.furniture;
    }
}
