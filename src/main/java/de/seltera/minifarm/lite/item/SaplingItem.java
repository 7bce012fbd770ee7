/*
 * Sapling item whose type, one of six constants, selects the name, the sprite and the sapling tile
 * it plants. Using it on free dirt, grass or sand replaces the tile with the matching sapling and
 * takes one off the stack. Every sapling sells for 25 and costs 50 per unit.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.Tile;

public class SaplingItem extends Item {
    /**
     * Type values run from 0 to 5; the no-argument constructor leaves type at 0, which is
     * typeLeaf.
     */
    public final static int typeLeaf = 0;
    public final static int typeFur = 1;
    public final static int typePalm = 2;
    public final static int typeCherry = 3;
    public final static int typeApple = 4;
    public final static int typePear = 5;

    /**
     * sellAtWagon is set here; getSellPrice scales the 25 by count, so 4 saplings sell for 100.
     */
    public SaplingItem() {
        sellAtWagon = true;
        sellPrice = 25;
        buyPrice = 50;
    }


    public SaplingItem(int type) {
        this.type = type;
        sellAtWagon = true;
        sellPrice = 25;
        buyPrice = 50;
    }

    /**
     * Unknown types yield an empty name.
     */
    public String getName() {
        String s;
        switch (type) {
            case typeLeaf:
                s = Strings.treeLeaf[Game.getLang()];
                break;

            case typeFur:
                s = Strings.treeFur[Game.getLang()];
                break;

            case typePalm:
                s = Strings.treePalm[Game.getLang()];
                break;

            case typeCherry:
                s = Strings.treeCherry[Game.getLang()];
                break;

            case typeApple:
                s = Strings.treeApple[Game.getLang()];
                break;

            case typePear:
                s = Strings.treePear[Game.getLang()];
                break;

            default:
                s = "";
                break;

        }
        return s;
    }

    /**
     * The sprite comes only from the type and the sprite field is ignored; Apple gives 129 and an
     * unknown type gives 0.
     */
    public int getSprite() {
        int s;
        switch (type) {
            case typeLeaf:
                s = 112;
                break;

            case typeFur:
                s = 113;
                break;

            case typePalm:
                s = 114;
                break;

            case typeCherry:
                s = 128;
                break;

            case typeApple:
                s = 129;
                break;

            case typePear:
                s = 130;
                break;

            default:
                s = 0;
                break;

        }
        return s;
    }

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);
        // Accepts dirt, grass or sand with nothing in the way.
        if ((tile == Tile.dirt || tile == Tile.grass || tile == Tile.sand) && map.canMoveTo(null, tx, ty)) {
            switch (type) {
                case typeLeaf:
                    map.setTile(tx, ty, Tile.saplingLeaf, 0);
                    break;

                case typeFur:
                    map.setTile(tx, ty, Tile.saplingFur, 0);
                    break;

                case typePalm:
                    map.setTile(tx, ty, Tile.saplingPalm, 0);
                    break;

                case typeCherry:
                    map.setTile(tx, ty, Tile.saplingCherry, 0);
                    break;

                case typeApple:
                    map.setTile(tx, ty, Tile.saplingApple, 0);
                    break;

                case typePear:
                    map.setTile(tx, ty, Tile.saplingPear, 0);
                    break;

                // An unknown type still plants a leaf sapling, so planting never fails on type
                // alone.
                default:
                    map.setTile(tx, ty, Tile.saplingLeaf, 0);
                    break;
            }
            add(-1);
            ret = true;
        }
        return ret;
    }
}
