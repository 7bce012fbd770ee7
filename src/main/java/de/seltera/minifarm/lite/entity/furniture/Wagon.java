/*
 * Turns a sellable stack in the player's hand into gold at once: the price comes from the item,
 * the count is set to zero and the shop sound plays. Items that cannot be sold are refused, so the
 * player's item then tries its own use on this tile.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.WagonItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

/**
 * The sales wagon (Verkaufswagen): an item that can be sold here is sold whole for gold. A hammer
 * turns it back into an item.
 */
public class Wagon extends Furniture {

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_ITEMS);
        rend.draw(x, y, 160);
    }

    @Override
    public boolean canEnter(Map map, int targetX, int targetY, Entity entity) {
        return false;
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        boolean used = false;

        if (item instanceof HammerTool) {
            remove();
            Game.world.player.addItem(new WagonItem());
            used = true;
        } else if (item != null && item.sellAtWagon) {
            // The whole stack is sold; a count of 0 leaves it depleted, so it leaves the hand.
            Game.world.player.addGold(item.getSellPrice());
            item.setCount(0);
            Sounds.shop.play();
            used = true;
        }
        return used;
    }

}
