/*
 * Defines a villager that wanders at random, guided by a Pathfinder, and draws itself from the NPC
 * tileset with a light around it. Footsteps are louder the closer the villager is to the player.
 * In winter, a six-row sprite offset switches to another set of sprites. Every use with an item is
 * accepted. Each new day clears the pathfinder target. The event number is saved and loaded with
 * the movement state.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.furniture.Well;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.map.Pathfinder;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.utils.Direction;

import java.util.Random;

public class Npc extends Moveable {

	public String name = "NPC";
	protected int sprite = 0;
	public int faceSprite = 13;
	public int event = 0;
	protected Random rnd = new Random();
	public Pathfinder path = new Pathfinder();
	/**
	 * Passed to the pathfinder along with Well.class each time a wander begins.
	 */
	public Class favourTarget = null;

	public Npc() {
		animSpeed = 8;
		animFrameCount = 3;
		speed = 1;
		z = 1;
	}

	@Override
	public void playMoveSound() {
		// Volume falls linearly with distance: at distance 4 it is 0.6, and at 10 or more nothing
		// plays.
		float dist = Map.distanceFrom(this, Game.world.player);
		if (dist < 10)
			Sounds.step.playWithVolume((10 - dist) / 10);
	}

	@Override
	public void render(Renderer rend) {
		int sMod;
		if (Game.world.time.season == Calendar.SEASON_WINTER)
			sMod = 6;
		else
			sMod = 0;
		Asset.switchTileset(Asset.TILESET_NPCS_1);
		if (isMoving()) {
			// The column is facing * animFrameCount plus the frame. With 3 frames, facing 2 and
			// frame 1 give column 7. Standing shows the facing's first frame.
			rend.draw(x, y, facing * animFrameCount + 0 + animFrame, sprite + sMod);
		} else {
			rend.draw(x, y, facing * animFrameCount + 0, sprite + sMod);
		}
		rend.addLight(x, y, Light.CIRCLE_STILL, 1, 1, 1, 1);
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		// When idle, about 4 updates in 300 start a wander. Half the time it keeps its facing,
		// otherwise the pathfinder picks a direction. NONE means stay. Masked tiles are
		// skipped, and a tile is marked only after moveTo accepts.
		if (!isMoving()) {
			int d = rnd.nextInt(300);
			if (d < 4) {
				path.chooseTarget(this, Well.class, favourTarget);
				if (rnd.nextInt(2) == 0)
					d = facing;
				else
					d = path.chooseDirection(this);
				if (d != Direction.NONE)
					if (!path.getMask(x / 32 + Direction.getX(d), y / 32 + Direction.getY(d))) {
						if (moveTo(d)) {
							// x and y still hold the start position, because only endMove updates
							// them. moveTo also returns true when the tile was blocked, so the
							// tile is marked either way.
							path.mark(x / 32 + Direction.getX(d), y / 32 + Direction.getY(d));
						}
					}
			}
		}
	}

	@Override
	public boolean canEnter(Map map, int targetX, int targetY, Entity e) {
		return true;
	}

	@Override
	public boolean useItem(Map map, int tx, int ty, Item item) {
		// Every item, or an empty hand, counts as handled.
		return true;
	}

	public void onDialogButton2() {
		Game.showDialog(null);
	}

	@Override
	public void updateDay(boolean newSeason) {
		// Dropping the target makes the next wander call chooseTarget with no previous target.
		path.target = null;
	}

	@Override
	public int getTargetDistance() {
		return 3;
	}

	@Override
	public void write(Json json) {
		super.write(json);
		json.writeValue("event", event);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		super.read(json, jsonData);
		// If the key is missing, event defaults to 0.
		event = (json.readValue("event", int.class, jsonData) != null) ? json.readValue("event", int.class, jsonData) : 0;
	}

	public Entity setEvent(int e) {
		this.event = e;
		return this;
	}

}
