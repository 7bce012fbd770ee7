/*
 * Tomato seed: it plants Tile.tomato, draws sprite 80, and buys and sells at 6.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class TomatoSeed extends Seed {
    public TomatoSeed() {
        // The fields are set after super(), so they replace whatever Seed's constructor assigned.
        super();
        plantTile = Tile.tomato;
        sprite = 80;
        buyPrice = 6;
        sellPrice = 6;
    }

    @Override
    public String getName() {
        return Strings.tomatoSeed[Game.getLang()];
    }
}
