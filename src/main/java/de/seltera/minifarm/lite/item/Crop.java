/*
 * Item whose useAt reports failure for every tile, so using a crop never consumes it or changes
 * the map.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.furniture.Wagon;
import de.seltera.minifarm.lite.map.Map;

public class Crop extends Item {

    public boolean useAt(Map map, int tx, int ty) {

        Entity e = map.getEntityAt(Wagon.class, tx, ty);
        if (e != null) {
            boolean isWagon = e instanceof Wagon;
        }

        return false;
    }
}
