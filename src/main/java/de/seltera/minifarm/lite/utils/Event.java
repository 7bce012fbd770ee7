/*
 * Integer codes for game events: NONE is 0, the others run from 1 to 3.
 */
package de.seltera.minifarm.lite.utils;

public class Event {

    public static final int NONE = 0;
    public static final int XMAS_PRESENT = 1;
    public static final int FIRST_DAY = 2;
    public static final int PUMPKINS = 3;
}
