/*
 * Draws a lantern from the item sheet and registers a flickering circular light at its position on
 * every render, so the light exists only while the lantern is drawn. It keeps entities off its
 * tile and answers only a hammer, which removes it and gives the player a LaternItem.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.LaternItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;

/**
 * A lantern with a flickering light; a hammer turns it back into an item.
 */
public class Latern extends Furniture {

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_ITEMS);
        rend.draw(x, y, 173);
        rend.addLight(x, y, Light.CIRCLE_FLICKER);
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
            Game.world.player.addItem(new LaternItem());
            used = true;
        }
        // Anything but a hammer is refused and passes on to the player's item or the tile.
        return used;
    }

}
