/*
 * Cotton plant tile: it sets sprites and an eight-step age table but leaves growsIn as PlantTile
 * sets it, and onUse harvests by hand, giving cotton and turning the tile to dirt.
 */
package de.seltera.minifarm.lite.tile.plants;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.crops.CottonCrop;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;

public class CottonTile extends PlantTile {

    public CottonTile(int tileId) {
        super(tileId);

        this.sprites    = new int[] {221, 222, 223};
        this.ages       = new int[] {-1, 0, 0, 0, 1, 1, 1, 2};
    }

    public boolean onUse(Map map, int x, int y, Item item) {
        if (super.onUse(map, x, y, item)) return true;
        // Only an empty-handed use of a harvestable plant harvests: two cotton when getDung is
        // true, else one, and the method still returns false.
        if (item == null && isHarvestable(map, x, y)) {
            if (getDung(map, x, y))
                Game.world.player.addItem(new CottonCrop().setCount(2));
            else
                Game.world.player.addItem(new CottonCrop());
            map.setTile(x, y, Tile.dirt);
            Sounds.plantSeed.play();
        }
        return false;
    }

}
