/*
 * Base for HUD elements, adding only a no-argument constructor to Rect.
 */
package de.seltera.minifarm.lite.screen.widget;

import de.seltera.minifarm.lite.screen.Rect;

public class Widget extends Rect {

	public Widget() {
		super();
	}

}
