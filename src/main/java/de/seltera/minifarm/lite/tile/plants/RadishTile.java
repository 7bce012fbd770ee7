/*
 * Radish plant tile: it uses the same six-step age table as the potato, but its growth flags are
 * true only in the last two slots; a bare-handed use on a harvestable plant gives radishes and
 * leaves dirt.
 */
package de.seltera.minifarm.lite.tile.plants;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.crops.RadishCrop;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;

public class RadishTile extends PlantTile {

    public RadishTile(int tileId) {
        super(tileId);

        this.sprites    = new int[] {186, 187, 188};
        this.ages       = new int[] {-1, 0, 0, 1, 1, 2};
        this.growsIn    = new boolean[] {false, false, true, true};
    }

    public boolean onUse(Map map, int x, int y, Item item) {
        // If the base class handled the use, no harvest takes place.
        if (super.onUse(map, x, y, item)) return true;
        if (item == null && isHarvestable(map, x, y)) {
            // Tile dung doubles the count, so one radish becomes two.
            if (getDung(map, x, y))
                Game.world.player.addItem(new RadishCrop().setCount(2));
            else
                Game.world.player.addItem(new RadishCrop());
            map.setTile(x, y, Tile.dirt);
            Sounds.plantSeed.play();
        }
        return false;
    }

}
