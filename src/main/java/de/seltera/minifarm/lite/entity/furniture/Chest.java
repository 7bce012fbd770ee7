/*
 * Stores items in its own Inventory, which is kept through saves by write and read. When a hammer
 * takes the chest, the inventory leaves the map inside the ChestItem it hands back. Placing that
 * item again brings the same contents back, as the tests check. An empty hand plays the opening
 * sound and shows a two-sided dialog over the player's bag and this inventory.
 */
package de.seltera.minifarm.lite.entity.furniture;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Furniture;
import de.seltera.minifarm.lite.item.ChestItem;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.ContainerDialog;
import de.seltera.minifarm.lite.sfx.Sounds;

/**
 * Holds an inventory; an empty hand opens it beside the bag. A hammer turns it back into a
 * ChestItem that carries the contents.
 */
public class Chest extends Furniture {

    public Inventory inventory = new Inventory();

    @Override
    public void render(Renderer rend) {
        Asset.switchTileset(Asset.TILESET_ITEMS);
        rend.draw(x, y, 144);
    }

    @Override
    public boolean canEnter(Map map, int targetX, int targetY, Entity entity) {
        return false;
    }

    @Override
    public void setInventory(Inventory inventory) {
        // The chest is never left without an inventory: a null, such as from a save with no
        // inventory entry, becomes an empty one.
        this.inventory = (inventory == null) ? new Inventory() : inventory;
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        boolean used = false;

        if (item instanceof HammerTool) {
            remove();
            Game.world.player.addItem(new ChestItem(inventory));
            used = true;
        } else if (item == null) {
            Sounds.chestOpen.play();
            // used stays false, so no work animation runs while the dialog is open.
            Game.showDialog(new ContainerDialog(Game.world.player, inventory));
        }
        return used;
    }

    @Override
    public void write(Json json) {
        super.write(json);
        json.writeValue("inventory", inventory);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        // Goes through setInventory so that a missing entry still gives an empty chest.
        setInventory(json.readValue("inventory", Inventory.class, jsonData));
    }

}
