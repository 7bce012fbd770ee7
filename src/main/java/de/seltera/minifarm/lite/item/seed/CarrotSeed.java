/*
 * Carrot seed: it plants Tile.carrot, draws sprite 83, and buys and sells at 3.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class CarrotSeed extends Seed {
    public CarrotSeed() {
        // The fields are set after super(), so they replace whatever Seed's constructor assigned.
        super();
        plantTile = Tile.carrot;
        sprite = 83;
        buyPrice = 3;
        sellPrice = 3;
    }

    @Override
    public String getName() {
        return Strings.carrotSeed[Game.getLang()];
    }
}
