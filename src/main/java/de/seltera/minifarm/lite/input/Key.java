/*
 * A pressed flag that registers itself in Input.keys when constructed.
 */
package de.seltera.minifarm.lite.input;

public class Key {

    public boolean pressed = false;

    public Key() {
        Input.keys.add(this);
    }

}
