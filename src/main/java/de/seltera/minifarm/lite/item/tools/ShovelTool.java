/*
 * Shovel that digs up the ground under it. Grass, sand and farm tiles turn to dirt, and from level
 * 2, dirt inside the map border becomes water. Grass, sand and dug dirt go to the player as new
 * items, and each success plays the dig sound.
 */
package de.seltera.minifarm.lite.item.tools;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Tool;
import de.seltera.minifarm.lite.item.res.DirtItem;
import de.seltera.minifarm.lite.item.res.GrassItem;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.FarmTile;
import de.seltera.minifarm.lite.tile.Tile;

public class ShovelTool extends Tool {
    public ShovelTool() {
    }

    public ShovelTool(int level) {
        super(level);
    }

    @Override
    public int getSprite() {
        return 0 + level * 16;
    }

    @Override
    public String getName() {
        String name;
        switch (level) {
            default:
                name = Strings.shovel[Game.getLang()];
                break;
            case 2:
                name = Strings.shovelGreen[Game.getLang()];
                break;
            case 3:
                name = Strings.shovelGold[Game.getLang()];
                break;
        }
        return name;
    }

    public boolean useAt(Map map, int x, int y) {
        // This starts true, so each digging branch succeeds unless it returns or sets false.
        boolean result = true;
        Tile tile = map.getTile(x, y);
        // At level 1 or lower, dirt skips this branch and is tested against the later cases.
        if (tile == Tile.dirt && level > 1) {
            // These are the same bounds DirtItem uses to fill water back in. With map.h 20, only y
            // from 4 to 16 can be dug.
            if (x > 3 && x < map.w - 3 && y > 3 && y < map.h - 3) {
                Game.world.player.addItem(new DirtItem());
                map.setTile(x, y, Tile.water, 0);
                Sounds.dig.play();
            } else return false;
        } else if (tile == Tile.grass) {
            map.setTile(x, y, Tile.dirt, 0);
            Game.world.player.addItem(new GrassItem());
            Sounds.dig.play();
        } else if (tile instanceof FarmTile) {
            map.setTile(x, y, Tile.dirt, 0);
            Sounds.dig.play();
        } else if (tile == Tile.sand) {
            map.setTile(x, y, Tile.dirt, 0);
            Game.world.player.addItem(new SandItem());
            Sounds.dig.play();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public float getAnimSpeed() {
        return (level > 1) ? 1 : 2;
    }
}
