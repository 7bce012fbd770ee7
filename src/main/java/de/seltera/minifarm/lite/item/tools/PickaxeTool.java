/*
 * Pickaxe tool with one fixed sprite index, 18, that does not change with level, and a single
 * localized name.
 */
package de.seltera.minifarm.lite.item.tools;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Tool;

public class PickaxeTool extends Tool {
    @Override
    public int getSprite() {
        return 18;
    }

    @Override
    public String getName() {
        return Strings.pickaxe[Game.getLang()];
    }
}
