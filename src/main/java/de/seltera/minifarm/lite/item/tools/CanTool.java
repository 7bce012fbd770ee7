/*
 * Watering can that holds up to six fillings, refills from water tiles and spends a filling on
 * each successful watering. useAt picks the path by tile and level. Below level 3, only the
 * targeted farm tile is watered. Level 3 and up hand off to waterTile, which waters the 3x3 block
 * around the player's tile. The filling count also drives the sprite, the short label and the
 * description, and it is saved and loaded with the item's JSON.
 */
package de.seltera.minifarm.lite.item.tools;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Tool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.FarmTile;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.utils.Direction;

public class CanTool extends Tool {
    /**
     * A new can starts full at 6. Refilling resets it to 6, and each watering takes one.
     */
    public int filled = 6;

    public CanTool() {
    }

    public CanTool(int level) {
        super(level);
    }

    @Override
    public int getSprite() {
        int base = 5 + level * 16;
        // Adds half the fillings, rounded up. A level-1 can with 5 fillings gives 21 + 3 = 24, and
        // an empty one stays at 21.
        return (int) (base + Math.ceil(0.5f * filled));
    }

    @Override
    public String getName() {
        String name;
        switch (level) {
            default:
                name = Strings.can[Game.getLang()];
                break;
            case 2:
                name = Strings.canGreen[Game.getLang()];
                break;
            case 3:
                name = Strings.canGold[Game.getLang()];
                break;
        }
        return name;
    }

    @Override
    public void write(Json json) {
        super.write(json);
        json.writeValue("filled", filled);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        this.filled = json.readValue("filled", int.class, jsonData);
    }

    @Override
    public float getAnimSpeed() {
        return (level > 1) ? 1 : 2;
    }

    @Override
    public boolean depleted() {
        // This depends only on count, so a can with no fillings left is still not depleted.
        return count <= 0;
    }

    /**
     * Does nothing, so the can skips whatever check Tool performs here.
     */
    @Override
    public void checkBroken() {
    }

    @Override
    public boolean useAt(Map map, int x, int y) {
        Tile tile = map.getTile(x, y);
        boolean result;
        if (tile == Tile.water) {
            // Refilling only counts as a use when the can is not full. A full can on water returns
            // false.
            if (filled < 6) {
                filled = 6;
                Sounds.canFill.play();
                result = true;
            } else {
                result = false;
            }
        } else {
            if (filled == 0) {
                result = false;
            } else {
                if (level < 3) {
                    tile = map.getTile(x, y);
                    if (tile instanceof FarmTile) {
                        // A farm tile that is already watered returns false at once and spends
                        // nothing.
                        if (FarmTile.getWater(map, x, y))
                            return false;
                        else {
                            boolean canWater = true;
                            if (tile instanceof PlantTile)
                                if (((PlantTile) tile).isHarvestable(map, x, y))
                                    canWater = false;
                            if(canWater){
                                waterTile(map, x, y);
                                return true;
                            }
                        }
                    }
                    result = false;
                } else {
                    // Level 3 and up skip the checks above, and waterTile applies them to each
                    // tile of the 3x3 area.
                    result = waterTile(map, x, y);
                }
            }
        }
        return result;
    }

    protected boolean waterTile(Map map, int x, int y) {
        boolean result = true;
        if (level >= 3) {
            boolean watered = false;
            // The area is centred on the player's tile, not on x and y. A player at pixel 100, 70
            // is on tile 3, 2, so ix runs 2 to 4 and iy runs 1 to 3.
            for (int ix = Game.world.player.x / 32 - 1; ix <= Game.world.player.x / 32 + 1; ix++) {
                for (int iy = Game.world.player.y / 32 - 1; iy <= Game.world.player.y / 32 + 1; iy++) {
                    Tile tile = map.getTile(ix, iy);
                    if (tile instanceof FarmTile)
                        if (!FarmTile.getWater(map, ix, iy)) {
                            boolean canWater = true;
                            if (tile instanceof PlantTile)
                                if (((PlantTile) tile).isHarvestable(map, ix, iy))
                                    canWater = false;
                            if (canWater) {
                                FarmTile.setWater(map, ix, iy, true);
                                watered = true;
                            }

                        }
                }
            }
            // One filling pays for the whole area, however many tiles were watered. If none were,
            // nothing is spent and false is returned.
            if (watered) {
                Sounds.can.play();
                filled--;
            } else {
                return false;
            }
        } else {
            FarmTile.setWater(map, x, y, true);
            Sounds.can.play();
            filled--;
        }
        return result;
    }

    @Override
    public String getMini() {
        // The label shows the fillings, for example "4x", and is null when the can is empty.
        return (filled > 0) ? filled + "x" : null;
    }

    @Override
    public String getDesc() {
        // Chooses German or English by Game.langDE rather than the Strings tables: "Leer" or
        // "Empty" when empty, otherwise for example "Fillings: 3x".
        return (filled == 0) ? (Game.langDE) ? "Leer" : "Empty" : ((Game.langDE) ? "Wasser: " : "Fillings: ") + filled + "x";
    }

    @Override
    public boolean mirrorX(int facing) {
        // The can flips for UP and RIGHT, unlike the other tools, which flip for UP and LEFT.
        boolean result = true;
        switch (facing) {
            case Direction.DOWN:
                result = false;
                break;
            case Direction.RIGHT:
                break;
            case Direction.LEFT:
                result = false;
                break;
            case Direction.UP:
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean mirrorY(int facing) {
        // Stays false for every facing, so the can is never flipped vertically.
        boolean result = false;
        switch (facing) {
            case Direction.UP:
                break;
            case Direction.DOWN:
                break;
            case Direction.RIGHT:
                break;
            case Direction.LEFT:
                break;
        }
        return result;
    }

    public int activeY(int drawY, int tickRnd, int facing) {
        // These are the same offsets the other tools use. drawY 100 with tickRnd 2 gives 102 for
        // UP, 130 for DOWN and 115 for RIGHT or LEFT.
        switch (facing) {
            case Direction.UP:
                drawY = drawY + 0 + tickRnd;
                break;
            case Direction.DOWN:
                drawY = drawY + 16 + 12 + tickRnd;
                break;
            case Direction.RIGHT:
                drawY = drawY + 12 + 3;
                break;
            case Direction.LEFT:
                drawY = drawY + 12 + 3;
                break;
        }
        return drawY;
    }
}
