/*
 * Base item holding price, count, type and sprite; subclasses override name, sprite, use and
 * recipe. Count drives stacking through add and depleted, and both prices scale with it. match,
 * create and the Json write/read pair let an Inventory merge, copy and save items. The mirror and
 * active methods give per-facing flips and pixel offsets for drawing the held item.
 */
package de.seltera.minifarm.lite.item;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.utils.Direction;

public class Item implements Json.Serializable {

    public int sellPrice = 0;
    public int buyPrice = 0;
    public int level = 1;
    public boolean sellAtWagon = false;
    /**
     * Stack size; add can take it to 0 or below, which depleted reports.
     */
    protected int count = 1;
    /**
     * Subkind within a class; match requires it to be equal, so two SaplingItems of different
     * types never stack.
     */
    protected int type = 0;

    public boolean stackable = true;
    protected int sprite = 0;

    public Item() {

    }

    public int getSprite() {
        return sprite;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return "Item";
    }

    public String getDesc() {
        return "";
    }

    public String getHelp() {
        return Game.langDE ? "Tut mir leid. Aber soetwas habe ich noch nie gesehen. Wo hast du das gefunden?" : "Sorry.";
    }

    /**
     * Total for the whole stack: sellPrice 50 and count 3 give 150.
     */
    public int getSellPrice() {
        return sellPrice * count;
    }

    public int getBuyPrice() {
        return buyPrice * count;
    }

    /**
     * The default use does nothing and reports false; subclasses return true only after changing
     * the map.
     */
    public boolean useAt(Map map, int tx, int ty) {
        return false;
    }

    public Item setType(int t) {
        type = t;
        return this;
    }

    public Item setCount(int c) {
        count = c;
        return this;
    }

    /**
     * c may be negative; the subclasses call add(-1) to take one off the stack.
     */
    public void add(int c) {
        count += c;
    }

    public boolean match(Item rhs) {
        boolean ret = false;
        if (rhs != null) {
            // Compares the exact runtime class, not instanceof, so a subclass never matches its
            // parent; count and the other fields are ignored.
            if (getClass() == rhs.getClass() && type == rhs.type) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean depleted() {
        return count <= 0;
    }

    public Item create() {
        try {
            // Builds a new instance through the public no-argument constructor, then copies count
            // and type; all other fields come from that constructor.
            return getClass().newInstance().setCount(count).setType(type);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when reflection throws; callers then get null.
        return null;
    }

    @Override
    public void write(Json json) {
        // Records the runtime class so that reading can rebuild the right subclass.
        json.writeType(getClass());
        json.writeValue("count", count);
        json.writeValue("type", type);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Only count and type are restored; prices and sprite come from the constructor.
        count = json.readValue("count", int.class, jsonData);
        type = json.readValue("type", int.class, jsonData);
    }

    public float getAnimSpeed() {
        return 1f;
    }

    public Recipe getRecipe() {
        return Recipe.dummy;
    }

    /**
     * Short label of the stack size, for example "3".
     */
    public String getMini() {
        return "" + getCount();
    }

    /**
     * ....
     * ..##
     */
    public boolean mirrorX(int facing) {
        // Flips horizontally for UP and LEFT. Other values are unflipped.
        boolean m;
        switch (facing) {
            case Direction.UP:
                m = true;
                break;

            case Direction.DOWN:
                m = false;
                break;

            case Direction.RIGHT:
                m = false;
                break;

            case Direction.LEFT:
                m = true;
                break;

            default:
                m = false;
                break;

        }
        return m;
    }

    /**
     * ....
     * ..##	NOT!
     */
    public boolean mirrorY(int facing) {
        // Flips vertically for DOWN, RIGHT and LEFT. UP and other values are unflipped.
        boolean m;
        switch (facing) {
            case Direction.DOWN:
                m = true;
                break;

            case Direction.RIGHT:
                m = true;
                break;

            case Direction.LEFT:
                m = true;
                break;

            default:
                m = false;
                break;

        }
        return m;
    }

    public int activeX(int iX, int tickRnd, int facing) {

        // RIGHT moves x right by 16 + tickRnd and LEFT moves it left by the same amount. For
        // example iX 100, tickRnd 2, LEFT gives 82.
        switch (facing) {
            case Direction.RIGHT:
                iX += 16 + tickRnd;
                break;

            case Direction.LEFT:
                iX -= 16 + tickRnd;
                break;

            default:
                break;
        }
        return iX;
    }

    public int activeY(int iY, int tickRnd, int facing) {

        // Per facing: UP adds tickRnd, DOWN adds 28 + tickRnd, and RIGHT and LEFT add a fixed 24.
        // For example iY 10, tickRnd 1, DOWN gives 39.
        switch (facing) {
            case Direction.UP:
                iY += tickRnd;
                break;

            case Direction.DOWN:
                iY += 28 + tickRnd;
                break;

            case Direction.RIGHT:
                iY += 24;
                break;

            case Direction.LEFT:
                iY += 24;
                break;

            default:
                break;
        }
        return iY;
    }
}
