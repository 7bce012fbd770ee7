/*
 * Tilled farmland whose watered and dunged states are bits in the cell's map data. The static flag
 * helpers let other tiles, such as DirtTile after hoeing, mark water on a cell they have just
 * converted. On each day update, rain waters the soil and a dry day clears the water flag. A
 * shovel turns the cell back into dirt, and Npc entities cannot walk on it.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.Seed;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class FarmTile extends Tile {

	/**
	 * Bits 7 and 6 of the cell data, so both states can be set together: watered and dunged gives
	 * 0xC0 (192).
	 */
	public static final int flagWater = 0x80;// 128
	public static final int flagDung = 0x40;// 64

	public FarmTile(int id) {
		super(id);
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {

		final boolean water = getWater(map, x, y);
		final boolean dung = getDung(map, x, y);

		/* Get winter tile mod */
		int sMod = Game.world.time.season == Calendar.SEASON_WINTER ? 1 : 0;

		int px = x << 5;
		int py = y << 5;

		if (map.level != 0) {
			rend.draw(px, py, 0, 7);
		} else {
			rend.draw(px, py, sMod + 0, 7);
		}

		// Water and dung are blended overlays on the soil; water is drawn first, so dung lies
		// above it.
		if (water) {
			rend.enableBlending();
			rend.draw(px, py, 5, 7);
			rend.disableBlending();
		}

		if (dung) {
			rend.enableBlending();
			rend.draw(px, py, 4, 7);
			rend.disableBlending();
		}
	}

	@Override
	public boolean canUse(Map map, int x, int y, Item item) {
		// Because && binds tighter than ||, the water and harvest conditions only restrict the
		// can. A shovel or a seed is always accepted, while a can needs filled above 0 on a dry,
		// unharvestable cell.
		return ((item instanceof ShovelTool)
				|| (item instanceof Seed)
				|| (item instanceof CanTool)
				&& ((CanTool) item).filled > 0
				&& !getWater(map, x, y)
				&& !isHarvestable(map, x, y));
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		// Only the shovel is handled here; for seeds and cans this method returns false.
		if (item instanceof ShovelTool) {
			// Resetting the data to 0 also drops the water and dung flags.
			map.setTile(x, y, Tile.dirt, 0);
			Sounds.dig.play();
			return true;
		}
		return false;
	}

	public static boolean getWater(Map map, int x, int y) {
		return checkFlag(map, x, y, flagWater);
	}

	public static void setWater(Map map, int x, int y, boolean water) {
		if (water) {
			setFlag(map, x, y, flagWater);
		} else {
			unsetFlag(map, x, y, flagWater);
		}
	}

	public static boolean getDung(Map map, int x, int y) {
		return checkFlag(map, x, y, flagDung);
	}

	public static void setDung(Map map, int x, int y, boolean dung) {
		if (dung) {
			setFlag(map, x, y, flagDung);
		} else {
			unsetFlag(map, x, y, flagDung);
		}
	}

	/* Subclasses may override this */
	public boolean isHarvestable(Map map, int x, int y) {
		return false;
	}

	@Override
	public void updateDay(Map map, int x, int y,boolean changeSeason) {
		// Rain sets water, and a dry day clears it, so water from a can lasts only until the next
		// day update.
		if (Game.world.time.isRaining()) {
			setWater(map, x, y, true);
		} else if (getWater(map, x, y)) {
			setWater(map, x, y, false);
		}
	}

	@Override
	public boolean canEnter(Map map, int x, int y, Entity e) {
		// Npcs are kept off the field; other entities may enter unless the tile is blocking.
		return (!(e instanceof Npc) && (blocking == false));
	}
}
