/*
 * Empty bucket that becomes a water item when used on a water tile. It also sets how the bucket
 * sprite is flipped for each facing when drawn.
 */
package de.seltera.minifarm.lite.item;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.utils.Direction;

public class BucketItem extends Item {

    public BucketItem() {
        sprite = 25;
        buyPrice = 50;
        sellPrice = 50;
    }

    public String getName() {
        return Strings.bucket[Game.getLang()];
    }

    /**
     * On a water tile, one bucket comes off this stack and a new WaterItem goes to the player,
     * with a fill sound. Any other tile returns false and changes nothing.
     */
    public boolean useAt(Map map, int tx, int ty) {
        boolean ret = false;
        Tile tile = map.getTile(tx, ty);
        if (tile == Tile.water) {
            add(-1);
            Game.world.player.addItem(new WaterItem());
            Sounds.canFill.play();
            ret = true;
        }
        return ret;
    }

    /**
     * ##.
     * .##
     */
    public boolean mirrorX(int facing) {
        // Flips horizontally for UP and LEFT. Any value outside the four directions is drawn
        // unflipped.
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
     * ##.
     * .##
     */
    public boolean mirrorY(int facing) {
        // Only the default branch exists, so the bucket is never flipped vertically for any
        // facing.
        boolean m;
        switch (facing) {
            default:
                m = false;
                break;
        }
        return m;
    }
}
