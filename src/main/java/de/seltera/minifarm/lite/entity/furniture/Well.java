/*
 * Draws the first piece of the objects sheet at its position and keeps every entity off its tile.
 * It does not override useItem, so any use gets the Furniture default.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

/**
 * The village well, which the villagers head for. It only stands: nothing walks through it and it
 * is not taken down.
 */
public class Well extends Furniture {

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_OBJECTS);
        rend.draw(x, y, 0, 0);
    }

    @Override
    public boolean canEnter(Map map, int targetX, int targetY, Entity entity) {
        return false;
    }

}
