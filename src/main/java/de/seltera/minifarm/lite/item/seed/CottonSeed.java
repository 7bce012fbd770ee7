/*
 * Cotton seed: it plants Tile.cotton, draws sprite 88, and buys and sells at 5.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class CottonSeed extends Seed {
    public CottonSeed() {
        // The fields are set after super(), so they replace whatever Seed's constructor assigned.
        super();
        plantTile = Tile.cotton;
        sprite = 88;
        buyPrice = 5;
        sellPrice = 5;
    }

    @Override
    public String getName() {
        return Strings.cottonSeed[Game.getLang()];
    }
}
