/*
 * Potato seed: it plants Tile.potato, draws sprite 84, and buys and sells at 2.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class PotatoSeed extends Seed {
    public PotatoSeed() {
        // The fields are set after super(), so they replace whatever Seed's constructor assigned.
        super();
        plantTile = Tile.potato;
        sprite = 84;
        buyPrice = 2;
        sellPrice = 2;
    }

    @Override
    public String getName() {
        return Strings.potatoSeed[Game.getLang()];
    }
}
