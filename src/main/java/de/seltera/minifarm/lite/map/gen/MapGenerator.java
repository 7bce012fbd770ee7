package de.seltera.minifarm.lite.map.gen;

import de.seltera.minifarm.lite.tile.Tile;

import java.util.Random;

/**
 * All state is static and shared, so only one generateMap call may run at a time.
 */
public class MapGenerator {
	public static Random random = new Random();
	
	// max/min values for height map
	private static int vmax, vmin;
	
	// temporary values
	private static int w, h;
	private static int[][] tempMap;
	private static int[][] copyMap;
	
	/**
	 * The map is indexed [x][y] and must be at least mapw by maph. It receives tile ids narrowed
	 * to byte.
	 */
	public static void generateMap(byte[][] map, int mapw, int maph) {
		w = mapw;
		h = maph;
		
		// make new empty map
		tempMap = new int[w][h];
		copyMap = new int[w][h];
		
		// fill new maps with noise
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				tempMap[x][y] = random.nextInt(256);
		
		// "smooth" noise
		smooth(5);
		
		// assign tiles
		calculateTiles();
		
		// fix tiles
		fixTiles();
		
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				map[x][y] = (byte) tempMap[x][y];
	}
	
	
	
	/**
	 * Copy Values from {@link #copyMap} to {@link #tempMap}
	 */
	private static void copy() {
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				tempMap[x][y] = copyMap[x][y];
	}
	
	/**
	 * Smooth the height map repeatedly.
	 * @param iterations number of smoothing passes
	 */
	private static void smooth(int iterations) {
		// vmin and vmax are collected only in the last pass, so calculateTiles scales to the final
		// smoothed values.
		for (int i = 0; i < iterations; i++) {
			vmax = 0;
			vmin = 255;
			
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++) {
					int value = smoothField(x, y);
					
					// save max and min value of last iteration
					if (i == iterations - 1) {
						vmax = Math.max(vmax, value);
						vmin = Math.min(vmin, value);
					}
					
					// set value in copy map
					copyMap[x][y] = value;
				}
		
			// Copying after each full pass means smoothField reads only the previous pass, never
			// cells already changed in this one.
			copy();
			
		}
	}
	
	/**
	 * "Smooth" one field in a map whitch means blend values from 8 around
	 * to built an average value.
	 * @param x position
	 * @param y position
	 * @return the averaged value
	 */
	private static int smoothField(int x, int y) {
		int value = 0;
		
		for (int fx = x - 1; fx <= x + 1; fx++)
			for (int fy = y - 1; fy <= y + 1; fy++)
				if (!outOfMap(fx, fy))
					value += tempMap[fx][fy];
		
		// The sum is always divided by 9, even where off-map neighbours were skipped, so edges
		// sink. A corner whose 4 cells are all 128 gives 512 / 9 = 56.
		return value / 9;
	}
	
	/**
	 * Calculate the kind of tiles.
	 */
	private static void calculateTiles() {
		final int dirtBorderNormal = 15;
		// Example: vmin 100, vmax 160 gives range 60. Values below 139 become grass or water,
		// below 145 sand, below 148.6 grass, below 151 treeLeaf, else treeFur. If range is 0,
		// every cell becomes treeFur.
		int range = vmax - vmin;
		
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				if (tempMap[x][y] < vmin + range * 0.65f) { // grass, water near the border
					
					// water only near the map border
					int dirtBorder = dirtBorderNormal + (random.nextInt(7) - 3);	
					if (x > dirtBorder && x < w - dirtBorder &&
						y > dirtBorder && y < h - dirtBorder)
						tempMap[x][y] = Tile.grass.id;
					else{
						tempMap[x][y] = Tile.water.id;
					}
				} else
					if (tempMap[x][y] < vmin + range * 0.75f) { // sand
						tempMap[x][y] = Tile.sand.id;
					} else
						if (tempMap[x][y] < vmin + range * 0.81f) { // grass
							tempMap[x][y] = Tile.grass.id;
						} else
							if (tempMap[x][y] < vmin + range * 0.85f) {
								tempMap[x][y] = Tile.treeLeaf.id;
							} else {
								tempMap[x][y] = Tile.treeFur.id;
							}
			}
	}
	
	/**
	 * Fix tile errors like sand in gras
	 */
	private static void fixTiles() {
		final int dirtBorderNormal = 15;
		
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				
				if (tempMap[x][y] == Tile.sand.id) {
					
					// Each pass draws a fresh border, so the borders here do not match those in
					// calculateTiles. Every cell is checked once, so a tile converted here is not
					// changed again in this pass.
					int dirtBorder = dirtBorderNormal + (random.nextInt(7) - 3);	
					if (x > dirtBorder && x < w - dirtBorder &&
							y > dirtBorder && y < h - dirtBorder)
						tempMap[x][y] = Tile.dirt.id;
				} else if (tempMap[x][y] == Tile.grass.id) {
					
					int dirtBorder = dirtBorderNormal + (random.nextInt(7) - 3);	
					if (x < dirtBorder || x > w - dirtBorder ||
						y < dirtBorder || y > h - dirtBorder)
						tempMap[x][y] = Tile.sand.id;
				} else if (tempMap[x][y] == Tile.treeFur.id ||
						   tempMap[x][y] == Tile.treeLeaf.id) {
					
					int dirtBorder = dirtBorderNormal + (random.nextInt(7) - 3);	
					if (x < dirtBorder || x > w - dirtBorder ||
						y < dirtBorder || y > h - dirtBorder)
						tempMap[x][y] = Tile.treePalm.id;
				}
				
			}
	}
	
	/**
	 * Checks if position (x, y) is not in map borders
	 * @param x
	 * @param y
	 * @return 
	 */
	private static boolean outOfMap(int x, int y) {
		return x < 0 || y < 0 || x >= w ||
			   y >= h;
	}
		
}
