package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;

public class PlantTile extends FarmTile {

	protected int[] sprites; // The different growth sprites
	protected int[] ages; // Index into sprites for each age, -1 for the default sprite
	protected boolean[] growsIn; // If it can grow each season

	public PlantTile(int id) {
		super(id);
	}

	public void render(Renderer rend, Map map, int x, int y) {
		int seasonOffset = Game.world.time.season==Calendar.SEASON_WINTER? 1 : 0;
		int stage = getStageSprite(getAge(map, x, y));
		boolean grown = isHarvestable(map, x, y);
		
		//Only render the farmland underneath if it hasn't matured.
		if (!grown) super.render(rend, map, x, y);
		if (sprites != null) {
			int px = x << 5;
			int py = y << 5;
			if (grown) { //if it's grown, draw the grown background.
				rend.draw(px, py, seasonOffset+2, 7);
			}
			rend.enableBlending();
			rend.draw(px, py, stage);
			rend.disableBlending();
		}
	}
	
	/**
	 * An ages entry of -1 selects sprite 118 rather than an entry of sprites.
	 */
	protected int getStageSprite(int age) {
		return ages[age] == -1 ? 118 : sprites[ages[age]];
	}

	/**
	 * The age lives in the low four bits of the tile data, so it ranges from 0 to 15.
	 */
	public static int getAge(Map map, int x, int y) {
		return map.getData(x, y) & 0xf;
	}

	public static void setAge(Map map, int x, int y, int age) {
		// Clears all but bits 4 to 7 before adding age, which must be 0 to 15.
		map.setData(x, y, (map.getData(x, y) & 0xf0) | age);
	}

	@Override
	public boolean isHarvestable(Map map, int x, int y) {
		return (ages != null) && getAge(map, x, y) == ages.length - 1;
	}

	@Override
	public void updateDay(Map map, int x, int y, boolean newSeason) {
		if (ages != null) {
			int ageMod = 1;
			int age = getAge(map, x, y);
			// Ages only on watered days, capped at the last stage, which is the harvestable one.
			if (getWater(map, x, y)) {
				age += ageMod;
				if (age >= ages.length) age = ages.length - 1;
				setAge(map, x, y, age);
			}
		}
		super.updateDay(map, x, y, newSeason);
	}

	@Override
	public boolean canGrow() {
		return growsIn == null ? false : growsIn[Game.world.time.season];
	}
}
