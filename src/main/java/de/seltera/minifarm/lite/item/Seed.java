/*
 * Base for crop seeds. A subclass sets plantTile, and using the seed on a farm tile replaces that
 * tile with the plant while keeping the soil's water and dung flags. Planting is allowed only
 * while plantTile.canGrow() is true; getDesc names the season when it is not.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.FarmTile;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.utils.Debug;
import de.seltera.minifarm.lite.utils.Direction;

public class Seed extends Item {

    /**
     * Null here; useAt does nothing and getDesc returns empty text until a subclass sets it.
     */
    protected Tile plantTile = null;

    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        // plantTile is checked for null first so that canGrow is never called on null.
        if (plantTile != null && map.getTile(tx, ty) == Tile.farm && plantTile.canGrow()) {
            // The flags are read before setTile replaces the tile and written back afterwards, so
            // the plant keeps the farm tile's water and dung state.
            boolean water = FarmTile.getWater(map, tx, ty);
            boolean dung = FarmTile.getDung(map, tx, ty);
            map.setTile(tx, ty, plantTile, 0);
            FarmTile.setWater(map, tx, ty, water);
            FarmTile.setDung(map, tx, ty, dung);
            add(-1);
            Sounds.plantSeed.play();
            ret = true;
        }
        return ret;
    }

    public String getDesc() {
        if (plantTile == null) {
            Debug.log(this, "plantTile is NULL!");
            return "";
        }
        // Empty text when the plant can grow. Otherwise the wrong-season start text, the current
        // season's name and the end text are joined.
        return plantTile.canGrow() ? "" : Strings.wrongSeasonStart[Game.getLang()] + Strings.season[Game.world.time.season][Game.getLang()] + Strings.wrongSeasonEnd[Game.getLang()];
    }

    /**
     * .#.
     * .#.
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
     * .#.
     * #.#
     */
    public boolean mirrorY(int facing) {
        // Flips vertically for all four directions. Other values are unflipped.
        boolean m;
        switch (facing) {
            case Direction.UP:
            case Direction.DOWN:
            case Direction.RIGHT:
            case Direction.LEFT:
                m = true;
                break;

            default:
                m = false;
                break;
        }
        return m;

    }

}
