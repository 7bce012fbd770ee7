/*
 * Defines a door entity with an open flag. The flag picks its tile and whether it casts light.
 * Using the door with an empty hand toggles it. Using it with a hammer removes it and gives the
 * player a DoorItem. The villager classes Gustav, Lilly and Opa open it by walking into it. The
 * open flag is saved and loaded with the base entity fields, and the door removes itself on each
 * day update.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.npcs.Gustav;
import de.seltera.minifarm.lite.entity.npcs.Lilly;
import de.seltera.minifarm.lite.entity.npcs.Opa;
import de.seltera.minifarm.lite.item.DoorItem;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Direction;

public class Door extends Entity {

	public boolean open = false;

	@Override
	public void render(Renderer rend) {
		// Column on tileset row 15: front doors use 0 when closed and 1 when open, and side doors
		// use 2 and 3.
		int tx = 0;
		Asset.switchTileset(Asset.TILESET_ITEMS);
		// LEFT and RIGHT draw an extra tile above and use the DOOR_V light.
		if (facing == Direction.LEFT || facing == Direction.RIGHT) {
			tx = 2;
			rend.draw(x, y - 32, 4, 15);
			if (open)
				rend.addLight(x, y, Light.DOOR_V, 0.5f, .5f, .5f, 1);
		} else {
			if (open)
				rend.addLight(x, y, Light.DOOR_H, 0.5f, .5f, .5f, 1);
		}

		if (open)
			tx++;
		rend.draw(x, y, tx, 15);
	}

	@Override
	public boolean canEnter(Map map, int targetX, int targetY, Entity e) {
		// Any other entity passes only if the door is already open.
		boolean z = open;
		// these villagers open the door themselves
		if (e instanceof Gustav || e instanceof Lilly || e instanceof Opa) {
			if (!open) {
				open = true;
				Sounds.chestOpen.play();
			}
			z = true;
		}
		return z;
	}
	
	
	@Override
	public boolean isUsable() {
		return true;
	}

	@Override
	public boolean useItem(Map map, int tx, int ty, Item item) {
		boolean z = true;
		// An empty hand flips the state and plays the matching chest sound.
		if (item == null) {
			if (open) {
				open = false;
				Sounds.chestClose.play();
			} else {
				open = true;
				Sounds.chestOpen.play();
			}
		} else if (item instanceof HammerTool) {
				// The door leaves its map and returns to the player's inventory as an item.
				remove();
				Game.world.player.addItem(new DoorItem());
		} else {
			z = false;
		}
		return z;
	}

	@Override
	public void write(Json json) {
		super.write(json);
		json.writeValue("open", open);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		super.read(json, jsonData);
		// If the key is missing, readValue yields null and the door loads closed.
		open = (json.readValue("open", boolean.class, jsonData) != null) ? json.readValue("open", boolean.class, jsonData).booleanValue() : false;
	}

	@Override
	public void updateDay(boolean newSeason) {
		remove();
	}
}
