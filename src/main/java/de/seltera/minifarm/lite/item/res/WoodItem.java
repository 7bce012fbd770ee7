/*
 * Plain resource item with the fixed sprite index 0 and a name looked up by the current language
 * index.
 */
package de.seltera.minifarm.lite.item.res;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Item;

public class WoodItem extends Item {
    @Override
    public int getSprite() {
        return 0;
    }

    @Override
    public String getName() {
        return Strings.wood[Game.getLang()];
    }
}
