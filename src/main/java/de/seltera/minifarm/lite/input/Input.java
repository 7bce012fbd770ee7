/*
 * Turns libGDX input events into static state. Key codes set the pressed flags of shared Key
 * objects. Touches update up to two Pointer slots, with y flipped so it grows upward, and are then
 * passed to one registered EventListener. Callers poll the keys and test pointers against
 * rectangles. resetInput blocks input until update sees every key released.
 */
package de.seltera.minifarm.lite.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

import de.seltera.minifarm.lite.screen.Rect;

public class Input implements InputProcessor {

    private static EventListener evtListener;

    private static Input instance;

    public static final int maxPointers = 2;

    /**
     * Declared before the Key fields so the list exists when each Key constructor adds itself to
     * it; if it were moved below them, class setup would hit a null list.
     */
    public static Array<Key> keys = new Array<>();
    public static Key up = new Key();
    public static Key down = new Key();
    public static Key left  = new Key();
    public static Key right = new Key();
    public static Key button1 = new Key();
    public static Key button2 = new Key();
    public static Key menu = new Key();
    public static Key back = new Key();

    /**
     * Slots are filled only by the constructor, so getInstance must run before any touch callback
     * or pointersIn call.
     */
    private static Pointer[] pointer = new Pointer[maxPointers];

    /**
     * Becomes false after resetInput, and update sets it back to true once allKeysUp holds.
     */
    public static boolean inputAccept = true;

    private Input() {
        for (int i=0; i < maxPointers; i++)
            pointer[i] = new Pointer();
    }

    public static Input getInstance() {
        if(instance == null) {
            instance = new Input();
        }
        return instance;
    }

    public void init()
    {}

    public static void update() {
        // Re-enables input only when no registered key is still pressed, so a key held through a
        // reset cannot act past it.
        if(!inputAccept && allKeysUp())
            inputAccept = true;
    }

    public static void setListener(EventListener listener) {
        evtListener = listener;
    }

    @Override
    public boolean keyDown(int keycode) {
        toggleKey(keycode, true);
        // Key events are reported as handled, while the touch events below return false.
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        toggleKey(keycode, false);
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Pointer indices from 2 upward are ignored.
        if(pointer < maxPointers) {
            Input.pointer[pointer].x = x;
            // Screen y is flipped to a bottom-left origin, e.g. height 800 and y 100 give 700.
            Input.pointer[pointer].y = Gdx.graphics.getHeight() - y;
            Input.pointer[pointer].pressed = true;

            if(evtListener != null)
                evtListener.touchDown(Input.pointer[pointer]);
        }

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if(pointer < maxPointers) {
            Input.pointer[pointer].x = x;
            Input.pointer[pointer].y = Gdx.graphics.getHeight() - y;
            Input.pointer[pointer].pressed = false;

            if(evtListener != null)
                evtListener.touchUp(Input.pointer[pointer]);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if(pointer < maxPointers) {
            Input.pointer[pointer].x = x;
            Input.pointer[pointer].y = Gdx.graphics.getHeight() - y;

            if(evtListener != null)
                evtListener.touchDragged(Input.pointer[pointer]);
        }

        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    // keycodes are libGDX key codes
    public void toggleKey(int keycode, boolean pressed){
        // Several codes share one Key, and unlisted codes are ignored.
        switch(keycode){
            case 4: case 111:
                back.pressed = pressed;
                break;
            case 7: case 31: case 62: case 129: case 130: case 133:
                button1.pressed = pressed;
                break;
            case 9: case 20: case 47: down.pressed = pressed;
                break;
            case 11: case 21: case 29: left.pressed = pressed;
                break;
            case 13: case 22: case 32: right.pressed = pressed;
                break;
            case 15: case 19: case 51: up.pressed = pressed;
                break;
            case 52: case 57: case 58: case 66:
                button2.pressed = pressed;
                break;
            case 61: case 82:
                menu.pressed = pressed;
                break;
        }
    }

    public static boolean pointersIn(Rect r) {
        for (int i=0; i < maxPointers; i++) {
            // Only pressed pointers count; a released one keeps its last position but is skipped.
            if(pointer[i].pressed && r.contains(pointer[i].x, pointer[i].y))
                return true;
        }
        return false;
    }

    public static Pointer getPointerIn(Rect r) {
        // Slot 0 is tested before slot 1, so when both are inside, pointer 0 is returned; the
        // result is null if neither is.
        for (int i=0; i < maxPointers; i++) {
            if(pointer[i].pressed && r.contains(pointer[i].x, pointer[i].y))
                return pointer[i];
        }
        return null;
    }

    public static void resetInput() {
        inputAccept = false;
    }

    public static boolean allKeysUp()
    {
        boolean ret = true;
        // With no keys registered, the result stays true.
        for(int i = 0; i < keys.size; ++i) {
            if (keys.get(i).pressed) ret = false;
        }
        return ret;
    }

}
