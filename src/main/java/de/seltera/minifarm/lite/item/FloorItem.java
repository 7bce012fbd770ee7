/*
 * Floor item whose type field selects one of three FloorTile kinds: Wood, Stone or Sandstone.
 * Sprite, name, recipe and the tile laid down are all chosen by switching on that type. Using it
 * on free dirt or grass replaces the tile and takes one off the stack.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.FloorTile;
import de.seltera.minifarm.lite.tile.Tile;

public class FloorItem extends Item {

    public FloorItem() {
        sprite = 166;
    }

    /**
     * Sets only the type; sprite keeps Item's default of 0, which getSprite reads only for unknown
     * types.
     */
    public FloorItem(int t) {
        type = t;
    }

    /**
     * Each known type maps to a fixed sprite, for example Stone gives 209. Any other type falls
     * back to the sprite field, which the no-argument constructor sets to 166.
     */
    public int getSprite() {
        int s;
        switch (type) {
            case FloorTile.Wood:
                s = 208;
                break;

            case FloorTile.Stone:
                s = 209;
                break;

            case FloorTile.Sandstone:
                s = 210;
                break;

            default:
                s = sprite;
                break;

        }
        return s;
    }

    public String getName() {
        String s;
        switch (type) {
            case FloorTile.Wood:
                s = Strings.floorWood[Game.getLang()];
                break;

            case FloorTile.Stone:
                s = Strings.floorStone[Game.getLang()];
                break;

            case FloorTile.Sandstone:
                s = Strings.floorSandstone[Game.getLang()];
                break;

            // Unknown types get a fixed literal instead of a localized string.
            default:
                s = "Fehler!";
                break;

        }
        return s;
    }

    public Recipe getRecipe() {
        // Stays null for any type outside the three cases.
        Recipe r = null;
        switch (type) {
            case FloorTile.Wood:
                r = Recipe.houseWood;
                break;

            case FloorTile.Stone:
                r = Recipe.houseStone;
                break;

            case FloorTile.Sandstone:
                r = Recipe.houseSand;
                break;

        }
        return r;
    }

    public String getDesc() {
        return "Fussboden";
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);
        // Only dirt or grass is accepted, unlike DoorItem, which also takes sand and floors.
        if ((tile == Tile.dirt || tile == Tile.grass) && map.canMoveTo(null, tx, ty)) {
            switch (type) {
                case FloorTile.Wood:
                    map.setTile(tx, ty, Tile.floorWood);
                    break;

                case FloorTile.Stone:
                    map.setTile(tx, ty, Tile.floorStone);
                    break;

                case FloorTile.Sandstone:
                    map.setTile(tx, ty, Tile.floorSandstone);
                    break;
            }
            add(-1);
            ret = true;
        }
        return ret;
    }
}
