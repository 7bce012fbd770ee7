/*
 * Onion seed: it plants Tile.onion, draws sprite 85, and buys and sells at 5.
 */
package de.seltera.minifarm.lite.item.seed;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.tile.Tile;

public class OnionSeed extends Seed {
    public OnionSeed() {
        // These assignments follow super(), so they override any values Seed's constructor gave.
        super();
        plantTile = Tile.onion;
        sprite = 85;
        buyPrice = 5;
        sellPrice = 5;
    }

    @Override
    public String getName() {
        return Strings.onionSeed[Game.getLang()];
    }
}
