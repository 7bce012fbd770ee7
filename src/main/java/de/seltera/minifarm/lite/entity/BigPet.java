/*
 * Draws a pet that is two tiles wide and two tiles high, made of four tiles around its position at
 * 16-pixel offsets. Moving and standing frames come from one per-facing column and row base.
 * canEnter always returns true, so any entity may share its tile.
 */
package de.seltera.minifarm.lite.entity;

import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

public class BigPet extends Pet {

	/**
	 * Indexed by facing. They give the sprite-sheet column base and row offset of the 2x2 block
	 * for that direction.
	 */
	public static final int framesX[] = { 0, 6, 0, 6, 0 };
	public static final int framesY[] = { 0, 0, 2, 2, 0 };
	public String name = "BigPet";

	public BigPet() {
		super();
		animSpeed = 8;
		animFrameCount = 3;
		speed = 0.8f;
		z = 1;
		sprite = 7;
	}

	@Override
	public void render(Renderer rend) {
		int f;
		if (isMoving()) {
			// Each frame is two columns wide. With facing 1 and animFrame 1, the left tiles use
			// column 6 + 2 = 8 and the right tiles use column 9.
			f = animFrame * 2;
			rend.draw(x - 16, y - 16, framesX[facing] + f + 0, getSprite() + framesY[facing]);
			rend.draw(x + 16, y - 16, framesX[facing] + f + 1, getSprite() + framesY[facing]);
			rend.draw(x - 16, y + 16, framesX[facing] + f + 0, getSprite() + framesY[facing] + 1);
			rend.draw(x + 16, y + 16, framesX[facing] + f + 1, getSprite() + framesY[facing] + 1);
		} else {
			// Standing always shows the frame pair at column offset 2, whatever animFrame holds.
			f = 2;
			rend.draw(x - 16, y - 16, framesX[facing] + f + 0, getSprite() + framesY[facing]);
			rend.draw(x + 16, y - 16, framesX[facing] + f + 1, getSprite() + framesY[facing]);
			rend.draw(x - 16, y + 16, framesX[facing] + f + 0, getSprite() + framesY[facing] + 1);
			rend.draw(x + 16, y + 16, framesX[facing] + f + 1, getSprite() + framesY[facing] + 1);
		}
	}
	
	@Override
	public boolean canEnter(Map map, int targetX, int targetY, Entity e) {
		return true;
	}
	
}
