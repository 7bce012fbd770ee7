/*
 * Base class for everything placed on a map. It keeps a pixel position with 32 pixels to a tile, a
 * facing direction, a tick-driven animation counter, a link to its map and a removed flag.
 * Interaction hooks such as canEnter, useItem, isUsable and updateDay default to permissive or
 * empty results, and subclasses override them. Position, facing and animation state are written to
 * and read from JSON through libGDX's Json.Serializable.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.utils.Direction;

public class Entity implements Json.Serializable {

	public Map map;
	/**
	 * x and y are in pixels. setPosition and isAt convert them from tile coordinates.
	 */
	public int x, y, z;
	public int facing = Direction.DOWN;
	public int animFrameCount = 1;
	public int animFrame = 0;
	public int animSpeed = 3;
	public int animTick = 0;
	protected boolean deleted = false;

	public void init(Map map) {
		this.map = map;
	}

	/**
	 * Needs init to have set map first. The flag is set before the map is told to drop the entity.
	 */
	public void remove() {
		this.deleted = true;
		map.remove(this);
	}

	public boolean isRemoved() {
		return deleted;
	}

	public Map inMap() {
		return map;
	}

	public void render(Renderer rend) {
	}

	/**
	 * Counts one tick per call, not per second. With animSpeed 8 and 3 frames, tick 17 gives frame
	 * 17/8 = 2, and tick 24 gives 3 % 3 = 0. animSpeed 0 is skipped to avoid dividing by zero.
	 */
	public void update(float dt) {
		if (animFrameCount > 1 && animSpeed != 0) {
			animTick++;
			animFrame = (animTick / animSpeed) % animFrameCount;
		}
	}

	public void resetAnim() {
		animFrame = 0;
		animTick = 0;
	}

	public Entity setPosition(int x, int y) {
		this.x = x * 32;
		this.y = y * 32;
		return this;
	}

	/**
	 * True when the pixel position lies in that tile's 32x32 square. For example, x = 70 lies in
	 * tile 2, which spans pixels 64 to 95.
	 */
	public boolean isAt(int targetX, int targetY) {
		int tx = targetX * 32;
		int ty = targetY * 32;
		return x >= tx && x < tx + 32 && y >= ty && y < ty + 32;
	}

	public boolean canEnter(Map map, int targetX, int targetY, Entity e) {
		return true;
	}
	
	public boolean useItem(Map map, int tx, int ty, Item item) {
		return false;
	}

	public boolean isUsable() {
		return false;
	}
	
	@Override
	public void write(Json json) {
		json.writeValue("x", x);
		json.writeValue("y", y);
		json.writeValue("z", z);
		json.writeValue("facing", facing);
		json.writeValue("animFrame", animFrame);
		json.writeValue("animTick", animTick);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		x = json.readValue("x", int.class, jsonData);
		y = json.readValue("y", int.class, jsonData);
		facing = json.readValue("facing", int.class, jsonData);
		animFrame = json.readValue("animFrame", int.class, jsonData);
		animTick = json.readValue("animTick", int.class, jsonData);
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	public void updateDay(boolean newSeason) {
	}

	public int getZ() {
		return z;
	}

	public int getTargetDistance() {
		return 0;
	}

	public void setInventory(Inventory inventory) {
	}

	public float getAnimSpeed() {
		return 1f;
	}

	public void setContent(Item content) {
	}

}
