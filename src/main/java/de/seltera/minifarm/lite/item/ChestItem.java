/*
 * Chest item that carries its own Inventory, which is handed to the Chest entity when placed and
 * is saved along with the item. It is not stackable, so each chest stays a separate inventory
 * entry with separate contents.
 */
package de.seltera.minifarm.lite.item;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.entity.furniture.Chest;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class ChestItem extends Item {

    /**
     * Null after the no-argument constructor; create and read each supply a fresh Inventory.
     */
    public Inventory inventory;

    public ChestItem() {
        sprite = 144;
        stackable = false;
        buyPrice = 50;
        sellPrice = 50;
    }

    public ChestItem(Inventory chest) {
        sprite = 144;
        stackable = false;
        buyPrice = 50;
        sellPrice = 50;
        this.inventory = chest;
    }

    /**
     * Overrides the reflective copy in Item so a new chest starts with an empty Inventory; count
     * keeps its default of 1.
     */
    public Item create() {
        return new ChestItem(new Inventory());
    }

    public String getName() {
        return Strings.chest[Game.getLang()];
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);

        if (tile.canPlace(map, tx, ty) && map.canMoveTo(null, tx, ty)) {
            // The placed Chest is given this item's inventory, so stored contents go with it onto
            // the map.
            map.add(new Chest()).setPosition(tx, ty).setInventory(inventory);
            add(-1);
            ret = true;
        }
        return ret;
    }

    public Recipe getRecipe() {
        return Recipe.furnitureBig;
    }

    public void write(Json json) {
        super.write(json);
        json.writeValue("inventory", inventory);
    }

    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        // A save without an inventory entry yields null here; the fallback below keeps the field
        // non-null.
        inventory = json.readValue("inventory", Inventory.class, jsonData);
        if (inventory == null) {
            inventory = new Inventory();
        }
    }
}
