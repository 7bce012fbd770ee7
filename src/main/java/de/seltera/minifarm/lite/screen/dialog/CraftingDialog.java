/*
 * Lists craftable items and builds the selected one from the player's wood, stone and sand. The
 * constructor caches those three stacks from the player's inventory. canCraft compares a recipe
 * against the cached stacks, doCraft subtracts from them and drops any that run out, and the two
 * drawMats methods show what the player holds and what each recipe needs. update moves the cursor,
 * crafts on the first button and closes on the second. render greys out any row the player cannot
 * craft or afford, using the layout computed in resize.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.crafting.Recipe;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.res.SandItem;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class CraftingDialog extends Dialog {
	
	private int listMidY;
	
	private int selected = 0; // selected item number
	/**
	 * These are stacks taken from the player's inventory once, in the constructor. canCraft reads
	 * them and doCraft changes them; neither looks them up again. A null stack is treated as
	 * absent.
	 */
	private Item resWood = null;
	private Item resStone = null;
	private Item resSand = null;
	private Inventory inv;
	private String strBag;

	public CraftingDialog(Inventory inv, String caption) {
		super();
		this.inv = inv;
		strBag = caption;
		resWood = Game.world.player.inventory.get(new WoodItem());
		resStone = Game.world.player.inventory.get(new StoneItem());
		resSand = Game.world.player.inventory.get(new SandItem());
	}

	public void render(Renderer rend) {
		super.render(rend);

		bgColor.set(BLUE);
		drawFrame(0, 0, w, h);
		drawString(strBag, 1, 1);
		drawMats(1);

		// The item is fetched without a check, so the list must hold at least one item and
		// selected must be in range.
		Item item = inv.get(selected);
		// A row is drawn black only when its recipe is met and the player's gold covers the buy
		// price. Any other row is drawn gray.
		boolean dis = canCraft(item.getRecipe());
		if(Game.world.player.gold < item.getBuyPrice())
			dis = false;
		setBackColor(YELLOW);
		drawBack(1, listMidY, w - 2, 2);
		if (dis)
			setColor(BLACK);
		else
			setColor(GRAY);
		// The count shown is how many of this item the player already holds, from strCountInv, not
		// the list item's own count.
		drawString(strCountInv(item) + " " + item.getName(), 4, listMidY, 8);
		setColor(WHITE);
		drawTile(1, listMidY, item.getSprite());
		drawMats(item, listMidY);
		for (int i = listMidY + 2; i < h - 3; i += 2) {
			int sel = selected + (i - listMidY) / 2;
			if (sel < inv.getSize()) {
				item = inv.get(sel);
				dis = canCraft(item.getRecipe());
				if(Game.world.player.gold < item.getBuyPrice())
					dis = false;
				if (!dis)
					setColor(GRAY);
				drawString(strCountInv(item) + " " + item.getName(), 4, i, 8);
				setColor(WHITE);
				drawTile(1, i, item.getSprite());
				drawMats(item, i);
			}
		}
		for (int i = listMidY - 2; i > 2; i -= 2) {
			int sel = selected + (i - listMidY) / 2;
			if (sel >= 0) {
				item = inv.get(sel);
				dis = canCraft(item.getRecipe());
				if(Game.world.player.gold < item.getBuyPrice())
					dis = false;
				if (!dis)
					setColor(GRAY);
				drawString(strCountInv(item) + " " + item.getName(), 4, i, 8);
				setColor(WHITE);
				drawTile(1, i, item.getSprite());
				drawMats(item, i);
			}
		}
		
		if (messageLines > 0) {
			bgColor.set(BLUE);
			drawFrame(0, h - 2 - messageLines, w, messageLines + 2);
			setColor(WHITE);
			for (int i = 0; i < messageLines; i++)
				drawString(message[messageLines - i - 1], 1, h - 2 - i);
		}
		
	}
	
	/**
	 * Lays out the player's materials from right to left, starting at column w - 2. Each small
	 * tile sits at mx with its count text just to its left, and mx then moves left by the text
	 * length plus 2. A wood count of 12 gives "12x": the tile goes at w - 2, the text at w - 5,
	 * and stone starts at w - 7.
	 */
	private void drawMats(int y) {
		String countText;
		int mx = w - 2;
		int my = y;
		if(resWood != null) {
			countText = "" + (resWood.getCount()) + "x";
			drawSmallTile(mx, my, resWood.getSprite());
			drawString(countText, mx - countText.length(), my, 8);
			mx = mx - 2 - countText.length();
		}
		if(resStone != null) {
			countText = "" + (resStone.getCount()) + "x";
			drawSmallTile(mx, my, resStone.getSprite());
			drawString(countText, mx - countText.length(), my, 8);
			mx = mx - 2 - countText.length();
		}
		if(resSand != null) {
			countText = "" + (resSand.getCount()) + "x";
			drawSmallTile(mx, my, resSand.getSprite());
			drawString(countText, mx - countText.length(), my, 8);
			mx = mx - 2 - countText.length();
		}
	}
	
	/**
	 * Uses the same right-to-left layout for the amounts a recipe needs. An item without a recipe
	 * gets nothing drawn.
	 */
	private void drawMats(Item item, int y) {
		if(item.getRecipe() != null) {
			String countText;
			int mx = w - 2;
			int my = y;
			for(int rIndex = 0; rIndex < item.getRecipe().count(); rIndex++) {
				countText = "" + item.getRecipe().mat(rIndex).getCount() + "x";
				drawSmallTile(mx, my, item.getRecipe().mat(rIndex).getSprite());
				drawString(countText, mx - countText.length(), my, 8);
				mx = mx - 2 - countText.length();				
			}
		}
	}
	
	/**
	 * Returns true only when every material matches one of the three cached stacks and that stack
	 * has at least the needed count. A material that matches none of them, or a null recipe, gives
	 * false. A recipe with zero materials gives true.
	 */
	private boolean canCraft(Recipe recipe) {
		boolean craftable = true;
		if(recipe != null) {
			for(int rIndex = 0; rIndex < recipe.count(); rIndex++) {
				if(recipe.mat(rIndex).match(resWood)) {
					if(recipe.mat(rIndex).getCount() > resWood.getCount()) //not enough resources
						craftable = false;
				} else if(recipe.mat(rIndex).match(resStone)) {
					if(recipe.mat(rIndex).getCount() > resStone.getCount()) //not enough resources
						craftable = false;
				} else if(recipe.mat(rIndex).match(resSand)) {
					if(recipe.mat(rIndex).getCount() > resSand.getCount()) //not enough resources
						craftable = false;
				} else {
					craftable = false; //not enough resources
				}
			}
			return craftable;
		}
		return false;
	}
	
	/**
	 * Subtracts each matched amount by adding its negative. A material that matches no cached
	 * stack is skipped.
	 */
	private void doCraft(Recipe recipe) {
		if(recipe != null) {
			for(int rIndex = 0; rIndex < recipe.count(); rIndex++) {
				if(recipe.mat(rIndex).match(resWood))
					resWood.add(-recipe.mat(rIndex).getCount());
				else if(recipe.mat(rIndex).match(resStone))
					resStone.add(-recipe.mat(rIndex).getCount());
				else if(recipe.mat(rIndex).match(resSand))
					resSand.add(-recipe.mat(rIndex).getCount());
			}
		}
		// Any stack that has run out is dropped, so drawMats hides it and canCraft no longer
		// matches it.
		if(resWood != null && resWood.depleted())
			resWood = null;
		if(resStone != null && resStone.depleted())
			resStone = null;
		if(resSand != null && resSand.depleted())
			resSand = null;
	}

	public void update() {
		super.update();
		int clicked = 0;
		if (Input.inputAccept) {
			if (Input.up.pressed) {
				clicked = -1;
				Input.resetInput();
			} else if (Input.down.pressed) {
				clicked = 1;
				Input.resetInput();
			} else if (Input.button2.pressed) {
				// Cleans up the player's inventory before closing the dialog.
				Game.world.player.inventory.cleanUp();
				Game.showDialog(null);
			} else if (Input.button1.pressed) {
				// Crafting happens only when the recipe is met. The created item is added to the
				// player first, and the materials are subtracted afterwards.
				if(canCraft(inv.get(selected).getRecipe())) {
					Game.world.player.addItem(inv.get(selected).create(), false);
					doCraft(inv.get(selected).getRecipe());
					Sounds.shop.play();
				}
				Input.resetInput();
			}
			if (clicked != 0) {
				selected += clicked;
				int len = inv.getSize();
				// The cursor wraps at both ends. With eight items, moving down from 7 gives 8 - 8
				// = 0.
				if (selected < 0)
					selected += len;
				if (selected >= len)
					selected -= len;
				if(inv.get(selected) != null)
					splitMessage(inv.get(selected).getDesc(), w - 2);
			}
		}
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		// default width and height is gui_w / 16 - 2 units
		w = gui_w / 16 - 2;
		h = gui_h / 16 - 2;
		x = gui_w / 2 - w * 16 / 2;
		y = gui_h / 2 - h * 16 / 2;
		// listMidY is the unit row of the highlighted item. With h 18 it is 8.
		listMidY = (h - 2) / 2;
		if(inv.get(selected) != null)
			splitMessage(inv.get(selected).getDesc(), w - 2);
	}
}
