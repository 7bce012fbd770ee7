/*
 * Defines a wandering animal drawn from the pets tileset. Any entity may share its tile, and it
 * accepts only an empty-hand use. It can play a sound effect at random. A countdown of at least 25
 * seconds separates plays, and volume falls with distance from the player. Each new day clears its
 * pathfinder target.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.Gdx;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.map.Pathfinder;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Effect;

public class Pet extends Moveable {

	public String name = "Pet";
	protected int sprite = 0;
	public Pathfinder path = new Pathfinder();
	public Class favourTarget = null;

	/**
	 * Static fields are set before instances exist, so the first countdown starts at 25.
	 */
	private float lastSound = minWait;
	private static float minWait = 25f; // 25 sec

	public Pet() {
		animSpeed = 8;
		animFrameCount = 3;
		speed = 0.8f;
		z = 1;
	}

	@Override
	public void render(Renderer rend) {
		Asset.switchTileset(Asset.TILESET_PETS);
		if (isMoving()) {
			rend.draw(x, y, facing * animFrameCount + 0 + animFrame, getSprite());
		} else {
			// Standing shows the middle frame of the facing's three columns.
			rend.draw(x, y, facing * animFrameCount + 1, getSprite());
		}
	}

	@Override
	public boolean canEnter(Map map, int targetX, int targetY, Entity e) {
		return true;
	}

	@Override
	public boolean useItem(Map map, int tx, int ty, Item item) {
		return (item == null);
	}

	@Override
	public void updateDay(boolean newSeason) {
		path.target = null;
	}

	@Override
	public int getTargetDistance() {
		// Keeps a distance of 5 only while following the player. Otherwise it is 0.
		return (path.target == null) ? 0 : (path.target instanceof Player) ? 5 : 0;
	}

	public int getSprite() {
		return sprite;
	}

	/**
	 * Counts down by the frame time from Gdx.graphics, not by a dt argument. Out of range, the
	 * timer stays negative, so the next call tries again. After a play, it resets to between 25
	 * and 29 seconds.
	 */
	public void updateSound(Effect eff) {
		lastSound -= Gdx.graphics.getDeltaTime();
		if (lastSound < 0 && chance(1000, 995)) {
			float dist = Map.distanceFrom(this, Game.world.player);
			if (dist < 10) {
				eff.playWithVolume((10 - dist) / 10);
				lastSound = minWait + Game.rnd.nextInt(5);
			}
		}
	}

	/**
	 * True when a roll in 0..r-1 is at least chance. chance(1000, 995) succeeds for rolls 995 to
	 * 999, which is 5 in 1000.
	 */
	public static boolean chance(int r, int chance) {
		return (Game.rnd.nextInt(r) >= chance);
	}
}
