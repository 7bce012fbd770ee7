/*
 * Holds the base tile behaviour and a global registry that maps each id to one shared tile
 * instance. Building any tile registers it in tiles, so the static fields below both name the
 * tiles and fill the registry when the class loads. Per-cell state lives in the map's data value
 * and is read and written through the flag helpers and the subclass age helpers. Behaviour comes
 * from the shared instance.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.tile.plants.CarrotTile;
import de.seltera.minifarm.lite.tile.plants.CornTile;
import de.seltera.minifarm.lite.tile.plants.CottonTile;
import de.seltera.minifarm.lite.tile.plants.OnionTile;
import de.seltera.minifarm.lite.tile.plants.PotatoTile;
import de.seltera.minifarm.lite.tile.plants.RadishTile;
import de.seltera.minifarm.lite.tile.plants.TomatoTile;

public class Tile {
	/**
	 * This must stay above the tile constants, because static fields initialise in textual order
	 * and every constructor below writes into this array.
	 */
	public static Tile[] tiles = new Tile[256];

	public static Tile dirt = new DirtTile(0);
	public static Tile water = new WaterTile(1);
	public static Tile grass = new GrassTile(2);
	public static Tile hill = new HillTile(3);
	public static Tile sand = new SandTile(4);

	public static Tile treeLeaf = new TreeTile(5, TreeTile.TreeType.Leaf);
	public static Tile treeFur = new TreeTile(6, TreeTile.TreeType.Fur);
	public static Tile treePalm = new TreeTile(7, TreeTile.TreeType.Palm);

	public static Tile farm = new FarmTile(8);
	public static Tile pit = new PitTile(9);

	public static Tile carrot = new CarrotTile(10);
	public static Tile corn = new CornTile(11);
	public static Tile cotton = new CottonTile(12);
	public static Tile onion = new OnionTile(13);
	public static Tile potato = new PotatoTile(14);
	/**
	 * Ids need not be contiguous, and unused slots stay null.
	 */
	public static Tile radish = new RadishTile(16);
	public static Tile tomato = new TomatoTile(17);

	public static Tile floorWood = new FloorTile(21, FloorTile.Wood);
	public static Tile floorStone = new FloorTile(22, FloorTile.Stone);
	public static Tile floorSandstone = new FloorTile(23, FloorTile.Sandstone);

	public static Tile wallWood = new WallTile(24, WallTile.Wood);
	public static Tile wallStone = new WallTile(25, WallTile.Stone);
	public static Tile wallSandstone = new WallTile(26, WallTile.Sandstone);

	public static Tile stone = new StoneTile(36);
	public static Tile way = new WayTile(37);
	
	public static Tile wallWindow = new WallTile(38, WallTile.Window);
	public static Tile door = new DoorTile(41);
	public static Tile doorOpen = new DoorOpenTile(42);
	
	public static Tile saplingLeaf = new SaplingTile(43, TreeTile.TreeType.Leaf);
	public static Tile saplingFur = new SaplingTile(44, TreeTile.TreeType.Fur);
	public static Tile saplingPalm = new SaplingTile(45, TreeTile.TreeType.Palm);
	public static Tile saplingCherry = new SaplingTile(46, TreeTile.TreeType.Cherry);
	public static Tile saplingApple = new SaplingTile(47, TreeTile.TreeType.Apple);
	public static Tile saplingPear = new SaplingTile(48, TreeTile.TreeType.Pear);
	
	/**
	 * These are read through the connectsTo methods, which subclasses may override to answer per
	 * position.
	 */
	protected boolean connectsToGrass = false;
	protected boolean connectsToSand = false;
	protected boolean connectsToWater = false;

	public boolean blocking = false;
	/**
	 * The id is stored as a byte, so ids 128 to 255 read back negative: id 200 becomes -56.
	 */
	public final byte id;

	public Tile(int id) {
		this.id = (byte) id;
		// A second tile with the same id throws before it registers, leaving the first in place.
		if (tiles[id] != null) {
			throw new RuntimeException("Duplicate tile ids!");
		}
		tiles[id] = this;
	}

	public void render(Renderer rend, Map map, int x, int y) {
	}

	public boolean connectsToSand(Map map, int x, int y) {
		return connectsToSand;
	}

	public boolean connectsToGrass(Map map, int x, int y) {
		return connectsToGrass;
	}

	public boolean connectsToWater(Map map, int x, int y) {
		return connectsToWater;
	}

	/**
	 * Placing a tile writes this instance and the given data into the map cell.
	 */
	public void onCreate(Map map, int x, int y, int dataVal) {
		map.setTile(x, y, this, dataVal);
	}

	public boolean canPlace(Map map, int x, int y) {
		return !blocking;
	}

	/**
	 * Both placement and entry default to the blocking flag, so blocking tiles refuse them unless
	 * a subclass overrides these methods.
	 */
	public boolean canEnter(Map map, int x, int y, Entity e) {
		return !blocking;
	}

	public void onEnter(Map map, int x, int y, Entity e) {
	}

	public boolean canUse(Map map, int x, int y, Item item) {
		return false;
	}

	public boolean onUse(Map map, int x, int y, Item item) {
		return false;
	}

	/**
	 * Tests any bit of flag against the cell data: data 0x13 with flag 0x10 is true, and unsetFlag
	 * then leaves 0x03.
	 */
	public static boolean checkFlag(Map map, int x, int y, int flag) {
		return (map.getData(x, y) & flag) > 0;
	}

	public static void unsetFlag(Map map, int x, int y, int flag) {
		map.setData(x, y, map.getData(x, y) & ~flag);
	}

	public static void setFlag(Map map, int x, int y, int flag) {
		map.setData(x, y, map.getData(x, y) | flag);
	}

	public float getAnimSpeed() {
		return .5f;
	}

	/**
	 * Only subclasses that override this report growth; PlantTile answers from its growsIn entry
	 * for the current season.
	 */
	public boolean canGrow() {
		return false;
	}

	public void updateDay(Map map, int x, int y, boolean newSeason) {
	}
}
