/*
 * Holds a crafting cost as a list of material items, plus preset costs as shared static constants.
 * Callers walk the materials with count() and mat(i). The no-argument constructor and dummy have
 * no materials, so count() is 0.
 */
package de.seltera.minifarm.lite.crafting;

import com.badlogic.gdx.utils.Array;

import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.res.WoodItem;

public class Recipe {

	public static final Recipe dummy = new Recipe();
	public static final Recipe furniture = new Recipe(2, 0, 0);
	public static final Recipe furnitureBig = new Recipe(5, 0, 0);
	public static final Recipe furnitureBigStone = new Recipe(0, 5, 0);
	public static final Recipe houseWood = new Recipe(4, 0, 0);
	public static final Recipe houseStone = new Recipe(0, 4, 0);
	public static final Recipe houseSand = new Recipe(0, 0, 4);
	public static final Recipe window = new Recipe(5, 0, 5);
	public static final Recipe fence = new Recipe(2, 0, 0);
	public static final Recipe trellis = new Recipe(2, 0, 0);
	
	private Array<Item> mats = new Array<>();
	
	public Recipe() {
	}

	/**
	 * Adds one item for each nonzero count, in the order stone, wood, sand, not the argument
	 * order. For example, new Recipe(5, 0, 5) gives wood 5 at index 0 and sand 5 at index 1.
	 */
	public Recipe(int wood, int stone, int sand) {
		if (stone > 0) mats.add(new StoneItem().setCount(stone));
		if (wood > 0) mats.add(new WoodItem().setCount(wood));
		if (sand > 0) mats.add(new SandItem().setCount(sand));
	}

	public int count() {
		return mats.size;
	}

	public Item mat(int index) {
		return mats.get(index);
	}

}
