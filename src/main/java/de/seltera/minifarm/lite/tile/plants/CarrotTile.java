/*
 * Carrot plant tile: the constructor fills the sprite, age and growth tables inherited from
 * PlantTile, with growth flags true only in the first and last slot, and onUse adds a bare-handed
 * harvest that gives carrots and turns the tile back into dirt.
 */
package de.seltera.minifarm.lite.tile.plants;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.crops.CarrotCrop;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;

public class CarrotTile extends PlantTile {

    public CarrotTile(int tileId) {
        super(tileId);

        this.sprites    = new int[] {202, 203, 204};
        this.ages       = new int[] {-1, 0, 0, 1, 1, 2};
        this.growsIn    = new boolean[] {true, false, false, true};
    }

    public boolean onUse(Map map, int x, int y, Item item) {
        // The base handling runs first and wins; a harvest below still returns false.
        if (super.onUse(map, x, y, item)) return true;
        if (item == null && isHarvestable(map, x, y)) {
            // A dunged tile doubles the yield: two carrots instead of one.
            if (getDung(map, x, y))
                Game.world.player.addItem(new CarrotCrop().setCount(2));
            else
                Game.world.player.addItem(new CarrotCrop());
            map.setTile(x, y, Tile.dirt);
            Sounds.plantSeed.play();
        }
        return false;
    }

}
