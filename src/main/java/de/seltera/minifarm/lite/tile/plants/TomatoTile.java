/*
 * Tomato plant tile whose ripe plant can be picked more than once: a bare-handed harvest gives
 * tomatoes and, while canGrow is true, keeps the plant rather than clearing the tile.
 */
package de.seltera.minifarm.lite.tile.plants;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.crops.TomatoCrop;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;

public class TomatoTile extends PlantTile {

    public TomatoTile(int tileId) {
        super(tileId);

        this.sprites = new int[] {173, 174, 175};
        this.ages       = new int[] {-1, 0, 0, 0, 0, 1, 1, 1, 2};
        this.growsIn    = new boolean[] {false, true, true, false};
    }

    public boolean onUse(Map map, int x, int y, Item item) {
        // Base handling goes first; the harvest path also returns false.
        if (super.onUse(map, x, y, item)) return true;
        if (item == null && isHarvestable(map, x, y)) {
            // Two tomatoes when getDung is true, else one.
            if (getDung(map, x, y))
                Game.world.player.addItem(new TomatoCrop().setCount(2));
            else
                Game.world.player.addItem(new TomatoCrop());

            // Age 5 is set instead of clearing; in this nine-entry ages table position 5 holds 1.
            // When canGrow is false, the tile becomes dirt with an extra 0 argument.
            if (canGrow()) setAge(map, x, y, 5);
            else map.setTile(x, y, Tile.dirt, 0);
            Sounds.plantSeed.play();
        }
        return false;
    }

}
