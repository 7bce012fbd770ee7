/*
 * Plain resource item with the fixed sprite index 5 and a name looked up by the current language
 * index.
 */
package de.seltera.minifarm.lite.item.res;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Item;

public class GrassItem extends Item {
    @Override
    public int getSprite() {
        return 5;
    }

    @Override
    public String getName() {
        return Strings.grass[Game.getLang()];
    }
}
