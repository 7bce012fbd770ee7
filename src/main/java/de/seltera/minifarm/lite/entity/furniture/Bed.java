/*
 * Sleeping here only raises the shared static Calendar.fastForward flag, and the calendar's
 * updates do the rest. The tests see the flag drop again once the new day has begun.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.BedItem;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

/**
 * A bed turned to the facing it was placed with. An empty hand sleeps: the day runs out fast, then
 * the night dialog shows the new date and the game is saved. A hammer turns it back into an item.
 */
public class Bed extends Furniture {

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_ITEMS);
        // Each facing value has its own sprite, counted up from the base index.
        rend.draw(x, y, 147 + facing);
    }

    @Override
    public boolean canEnter(Map map, int targetX, int targetY, Entity entity) {
        return false;
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        boolean used = false;

        // A hammer takes it off the map and hands the player the item that places it.
        if (item instanceof HammerTool) {
            remove();
            Game.world.player.addItem(new BedItem());
            used = true;
        } else if (item == null) {
            // Returns false, so the player starts no work animation and the use goes on to the
            // tile under the bed.
            Calendar.fastForward = true;
        }
        return used;
    }

}
