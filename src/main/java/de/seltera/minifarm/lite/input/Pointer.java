/*
 * The last known touch position and pressed state of one pointer slot.
 */
package de.seltera.minifarm.lite.input;

public class Pointer {

    public int x;
    public int y;
    public boolean pressed = false;

}
