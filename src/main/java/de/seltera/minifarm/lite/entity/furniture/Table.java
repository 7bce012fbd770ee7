/*
 * A fixed sprite from the item sheet with no facing, unlike the chair or the bed. A hammer removes
 * it and adds a TableItem to the bag. The tests place one, find its tile blocked, and after the
 * hammer and one world update find the tile free again.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.TableItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

/**
 * Furniture the player cannot walk onto; a hammer turns it back into an item.
 */
public class Table extends Furniture {

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_ITEMS);
        rend.draw(x, y, 155);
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
            Game.world.player.addItem(new TableItem());
            used = true;
        }
        // Every other use is refused and falls through.
        return used;
    }

}
