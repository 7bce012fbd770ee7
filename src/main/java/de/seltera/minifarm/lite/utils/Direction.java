/*
 * Maps four direction codes plus NONE to x and y steps through modX and modY, indexed by the code;
 * UP moves y by -1, so y grows downward.
 */
package de.seltera.minifarm.lite.utils;

import java.util.Random;

public final class Direction {

    public static final int UP      = 0;
    public static final int DOWN    = 1;
    public static final int RIGHT   = 2;
    public static final int LEFT    = 3;
    public static final int NONE    = 4;

    public static final int[] modX = {0, 0,  1, -1, 0};
    public static final int[] modY = {-1, 1, 0,  0, 0};

    public static int getX(int direction) {
        return modX[direction];
    }

    public static int getY(int direction) {
        return modY[direction];
    }

    public static Random rnd = new Random();
    public static int getRandom() {
        // A bound of 4 gives 0 to 3, never NONE.
        return rnd.nextInt(4);
    }
}
