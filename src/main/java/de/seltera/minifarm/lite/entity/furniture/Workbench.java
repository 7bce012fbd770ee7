/*
 * Blocking furniture that draws one item tile, is picked back up with a hammer, and opens the
 * workbench crafting dialog when used with an empty hand.
 */
package de.seltera.minifarm.lite.entity.furniture;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.WorkbenchItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.CraftingDialog;

public class Workbench extends Furniture {

    @Override
    public void render(Renderer rend) {
        // Selects the items tileset before drawing, since tile (5, 10) is taken from it.
        Asset.switchTileset(Asset.TILESET_ITEMS);
        rend.draw(x, y, 5, 10);
    }

    @Override
    public boolean canEnter(Map map, int targetX, int targetY, Entity entity) {
        return false;
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        boolean used = false;

        // A hammer turns the placed bench back into an inventory item and returns true; any other
        // non-null item does nothing and returns false.
        if (item instanceof HammerTool) {
            remove();
            Game.world.player.addItem(new WorkbenchItem());
            used = true;
        } else {
            if (item == null) {
                Game.showDialog(new CraftingDialog(Game.world.shopWorkbench, Strings.workbench[Game.getLang()]));
            }
        }
        return used;
    }

}
