/*
 * Tool is a non-stackable item whose durability counter, uses, starts at level times maxUses, is
 * spent by checkBroken and makes depleted report true once it reaches zero. useAt passes the tool
 * to the target tile's onUse only when no entity stands on the cell and the tile accepts this
 * tool. Level and uses go to and come back from JSON. create, match, getMini and getDesc all
 * depend on level, and level 3 never loses uses.
 */
package de.seltera.minifarm.lite.item;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.Tile;

public class Tool extends Item {
	/**
	 * Remaining durability; getMini and getDesc show it as a percentage of getMaxUses.
	 */
	public int uses;
	public static int maxUses = 50;
	
	public Tool() {
		this.stackable = false;
		this.uses = this.level * maxUses;
		this.sellPrice = this.buyPrice = 50;
		this.sellPrice = this.buyPrice = this.sellPrice * this.level;
	}
	
	public Tool(int level) {
		this.stackable = false;
		// Any level above 1 is lowered to 1, so new Tool(2) ends with uses 50 and both prices 50.
		if (level > 1) level = 1;
		this.level = level;
		this.uses = this.level * maxUses;
		this.sellPrice = this.buyPrice = 50;
		this.sellPrice = this.buyPrice = this.sellPrice * this.level;
	}

	public int getMaxUses() {
		return this.level*maxUses;
	}

	@Override
	public int getSprite() {
		return 1;
	}

	@Override
	public String getHelp () {
		return (Game.langDE ? "Vorsicht! Du willst mich damit doch wohl nicht schlagen?!" : "");
	}

	@Override
	public boolean useAt(Map map, int x, int y) {
		boolean result = false;
		if (map.getEntityAt(x, y) == null) {
			Tile tile = map.getTile(x, y);
			if (tile.canUse(map, x, y, this)) {
				tile.onUse (map, x, y, this);
				result = true;
			}
		}
		return result;
	}

	public void onUse(Map map, int x, int y, Item item) {
		Tile tile = map.getTile(x, y);
		tile.onUse(map, x, y, item);
	}
	
	@Override
	public float getAnimSpeed() {
		return 4.0f;
	}
	
	@Override
	public void write(Json json) {
		super.write(json);
		json.writeValue("level", this.level);
		json.writeValue("uses", this.uses);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		super.read(json, jsonData);
		// Data without these keys still loads, as level 1 with uses of maxUses.
		this.level = (json.readValue("level", int.class, jsonData) != null ? json.readValue("level", int.class, jsonData) : 1);
		this.uses = (json.readValue("uses", int.class, jsonData) != null ? json.readValue("uses", int.class, jsonData) : maxUses);
		this.sellPrice = this.buyPrice = this.buyPrice * this.level;
	}
	
	public Item setLevel(int level) {
		this.level = level;
		return this;
	}

	@Override
	public Item create() {
		try {
			// Builds a fresh instance of the runtime subclass through its no-argument constructor,
			// then copies count, type and level; returns null if reflection fails.
			return ((Tool) getClass().newInstance().setCount(this.count).setType(this.type)).setLevel(this.level);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public boolean match(Item item) {
		// Tools that share class and type but differ in level do not match, so they stay separate.
		return getClass() == item.getClass() && this.type == item.type && this.level == item.level;
	}
	
	@Override
	public boolean depleted() {
		return this.count <= 0 || this.uses <= 0;
	}

	public void checkBroken() {
		// Level 3 skips wear; other levels lose one use per call, and the break sound plays on
		// every call once uses is at or below zero.
		if (this.level != 3) {
			this.uses--;
			if (this.uses <= 0) {
				Sounds.broken.play();
			}
		}
	}

	@Override
	public String getMini() {
		// Integer division truncates, so 24 uses of 50 gives "48%", and 1 of 3 gives "33%".
		return (this.level == 3 ? null : (this.uses * 100) / this.getMaxUses() + "%");
	}

	@Override 
	public String getDesc() {
		return (this.level == 3 ? "" : (Game.langDE ? "Zustand: " : "Condition: ") + (this.uses * 100) / this.getMaxUses() + "%");
	}
}
