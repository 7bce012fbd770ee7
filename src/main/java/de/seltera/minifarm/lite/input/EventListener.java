/*
 * Callbacks that Input uses to forward touch presses, releases and drags.
 */
package de.seltera.minifarm.lite.input;

public interface EventListener {
	void touchDown(Pointer p);
	void touchUp(Pointer p);
	void touchDragged(Pointer p);
}
