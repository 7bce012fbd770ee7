/*
 * Hoe tool whose sprite and name follow its level, with draw helpers that place and flip the tool
 * sprite for each facing the player can have.
 */
package de.seltera.minifarm.lite.item.tools;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Tool;
import de.seltera.minifarm.lite.utils.Direction;

public class HoeTool extends Tool {
    public HoeTool() {
    }

    public HoeTool(int level) {
        super(level);
    }

    @Override
    public int getSprite() {
        // Each level moves one sprite row of 16, so level 1 gives 17, level 2 gives 33 and level 3
        // gives 49.
        return 1 + level * 16;
    }

    @Override
    public String getName() {
        String name;
        switch (level) {
            // Any level other than 2 or 3, such as 1, uses the plain hoe name.
            default:
                name = Strings.hoe[Game.getLang()];
                break;
            case 2:
                name = Strings.hoeGreen[Game.getLang()];
                break;
            case 3:
                name = Strings.hoeGold[Game.getLang()];
                break;
        }
        return name;
    }

    @Override
    public float getAnimSpeed() {
        // Levels above 1 return 1, and level 1 or lower returns 2.
        return (level > 1) ? 1 : 2;
    }

    /**
     * Flips horizontally only for UP and LEFT. DOWN, RIGHT and unknown values are not flipped.
     */
    public boolean mirrorX(int facing) {
        // This starts true so that the LEFT and UP cases, which only break, keep the flip.
        boolean result = true;
        switch (facing) {
            case Direction.DOWN:
                result = false;
                break;
            case Direction.RIGHT:
                result = false;
                break;
            case Direction.LEFT:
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
        // Only DOWN is flipped vertically.
        boolean result = false;
        switch (facing) {
            case Direction.UP:
                break;
            case Direction.DOWN:
                result = true;
                break;
            case Direction.RIGHT:
                break;
            case Direction.LEFT:
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int activeX(int drawX, int tickRnd, int facing) {
        // RIGHT and LEFT shift the tool 16 pixels plus the jitter right or left. Other facings
        // keep x.
        switch (facing) {
            case Direction.UP:
                break;
            case Direction.DOWN:
                break;
            case Direction.RIGHT:
                // With drawX 40 and tickRnd 1, RIGHT gives 57 and LEFT gives 23.
                drawX = drawX + 16 + tickRnd;
                break;
            case Direction.LEFT:
                drawX = drawX - 16 - tickRnd;
                break;
        }
        return drawX;
    }

    @Override
    public int activeY(int drawY, int tickRnd, int facing) {
        // UP adds only the jitter and DOWN adds 28 plus the jitter. RIGHT and LEFT add a fixed
        // 15, and other values pass through.
        switch (facing) {
            case Direction.UP:
                // For drawY 60 and tickRnd 1, UP gives 61, DOWN gives 89, and RIGHT or LEFT gives
                // 75.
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
