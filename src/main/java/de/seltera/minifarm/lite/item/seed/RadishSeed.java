/*
 * Radish seed: it plants Tile.radish, draws sprite 82, and buys and sells at 4.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class RadishSeed extends Seed {
    public RadishSeed() {
        // These assignments follow super(), so they override any values Seed's constructor gave.
        super();
        plantTile = Tile.radish;
        sprite = 82;
        buyPrice = 4;
        sellPrice = 4;
    }

    @Override
    public String getName() {
        return Strings.radishSeed[Game.getLang()];
    }
}
