/*
 * Adds timed motion to an entity. A step, a turn or a work action runs as a timed busy phase, and
 * only one can run at a time. Each start method does nothing while either the moving or the
 * working flag is set. update advances timeCurrent by dt and moves the position linearly from the
 * start pixel to the end pixel. It snaps to the end when timeEnd is reached. The whole in-progress
 * state is saved, so a move or work phase resumes after loading.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.utils.Direction;

public class Moveable extends Entity {

	/**
	 * Duration of one tile step, in the same units as the dt passed to update.
	 */
	public float speed = 1f;
	private int sX, sY;
	private int eX, eY;
	private float timeEnd;
	protected float timeCurrent;
	private boolean moving = false;
	private boolean working = false;

	public Moveable() {
	}

	/**
	 * Returns false while busy or when the call only turns. Once the entity faces the given
	 * direction, it returns true whether or not the target tile was free.
	 */
	public boolean moveTo(int direction) {
		int targetX, targetY;
		boolean ok = false;
		if (!moving && !working) {
			if (facing != direction) {
				// turning only takes half the time of a step
				facing = direction;
				// A turn is a move to the current position, so the entity stays busy for half a
				// step.
				startMove(x, y, speed / 2);
			} else {
				// The target tile is the current pixel position divided by 32, plus the
				// direction's offset.
				targetX = x / 32 + Direction.getX(direction);
				targetY = y / 32 + Direction.getY(direction);
				if (map.canMoveTo(this, targetX, targetY)) {
					startMove(targetX * 32, targetY * 32, speed);
					playMoveSound();
					ok = true;
				} else {
					ok = true;
				}
			}
		}
		return ok;
	}

	/**
	 * Starts a busy phase of length spd that blocks movement until it ends. The call is ignored
	 * while already moving or working.
	 */
	public void doWork(float spd) {
		if (!working && !moving) {
			timeEnd = spd;
			timeCurrent = 0;
			working = true;
			resetAnim();
		}
	}

	protected void startMove(int targetX, int targetY, float duration) {
		if (!working && !moving) {
			sX = x;
			sY = y;
			eX = targetX;
			eY = targetY;
			timeEnd = duration;
			timeCurrent = 0;
			moving = true;
			resetAnim();
		}
	}

	public void playMoveSound() {
	}

	protected void endMove() {
		x = eX;
		y = eY;
		moving = false;
	}

	protected void endWorking() {
		working = false;
	}

	/**
	 * Linear interpolation from start to end. For example, with sX = 0, eX = 32 and timeEnd 1, at
	 * timeCurrent 0.5 x becomes 16. The int cast truncates toward zero.
	 */
	protected void updateMove(float dt) {
		boolean finished = false;
		timeCurrent += dt;
		float t = timeCurrent / timeEnd;

		// Snapping to eX and eY makes the last step land exactly on the tile, without truncation
		// error.
		if (timeCurrent >= timeEnd)
			endMove();
		else {
			// An axis that does not change is left alone.
			if (sX != eX)
				x = (int) (eX * t + sX * (1 - t));
			if (sY != eY)
				y = (int) (eY * t + sY * (1 - t));
			if (finished)
				endMove();
		}
	}

	protected void updateWorking(float dt) {
		boolean finished = false;
		timeCurrent += dt;

		if (timeCurrent >= timeEnd)
			endWorking();
		else {
			if (finished)
				endWorking();
		}
	}

	public boolean isMoving() {
		return moving;
	}

	public boolean isWorking() {
		return working;
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		// A move and a work phase cannot overlap, because each start checks both flags.
		if (isMoving())
			updateMove(dt);
		else if (isWorking())
			updateWorking(dt);
	}

	@Override
	public void write(Json json) {
		super.write(json);
		json.writeValue("moving", moving);
		json.writeValue("working", working);
		json.writeValue("sX", sX);
		json.writeValue("sY", sY);
		json.writeValue("eX", eX);
		json.writeValue("eY", eY);
		json.writeValue("timeEnd", timeEnd);
		json.writeValue("timeCurrent", timeCurrent);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		super.read(json, jsonData);
		moving = json.readValue("moving", boolean.class, jsonData);
		working = json.readValue("working", boolean.class, jsonData);
		sX = json.readValue("sX", int.class, jsonData);
		sY = json.readValue("sY", int.class, jsonData);
		eX = json.readValue("eX", int.class, jsonData);
		eY = json.readValue("eY", int.class, jsonData);
		timeEnd = json.readValue("timeEnd", float.class, jsonData);
		timeCurrent = json.readValue("timeCurrent", float.class, jsonData);
	}

}
