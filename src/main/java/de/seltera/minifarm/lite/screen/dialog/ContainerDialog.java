/*
 * Lets the player move items between their own inventory and a container inventory, with one side
 * shown at a time. Both inventories sit in an array indexed by SHOW_INVENTORY and SHOW_CONTAINER.
 * Each side keeps its own selected index, so switching sides leaves each cursor where it was.
 * update reads input to move the cursor, switch sides, move the selected item across or close the
 * dialog. render draws the selected item on row listMidY with its neighbours above and below it,
 * and listMidY is set only in resize.
 */
package de.seltera.minifarm.lite.screen.dialog;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;

public class ContainerDialog extends Dialog {
	
	private int listMidY;
	
	public static final int SHOW_INVENTORY = 0; // showed inventory
	public static final int SHOW_CONTAINER = 1; // showed container
	/**
	 * Starts on the container side. Left and right in update switch between the two sides.
	 */
	private int show = SHOW_CONTAINER;
	private Inventory inv[] = new Inventory[2];
	/**
	 * There is one cursor per side, indexed like inv. Each cursor stays at 0 or above.
	 */
	private int[] selected = new int[2]; // selected item number
	private String title[];
	
	public ContainerDialog(Player player, Inventory chest) {
		super();

		inv[SHOW_INVENTORY] = player.inventory;
		inv[SHOW_CONTAINER] = chest;

		title = new String[2];
		title[SHOW_INVENTORY] = Strings.bag[Game.getLang()];
		title[SHOW_CONTAINER] = Strings.content[Game.getLang()];

	}

	public void show() {
		// Relabels the HUD action and menu buttons while the dialog is open. Dialog.hide sets them
		// back to normal.
		Hud.iconAction = Hud.BUTTON_BAG_OUT;
		Hud.iconMenu = Hud.BUTTON_CANCEL;
	}

	public void render(Renderer rend) {
		super.render(rend);
		
		bgColor.set(BLUE);
		drawFrame(0, 0, w, h);

		drawString(title[show], 1, 1);
		String arrows;
		// The arrows point toward the other side. ">>" appears on the inventory side, where
		// pressing right switches to the container.
		if (show == SHOW_INVENTORY)
			arrows = ">>";
		else
			arrows = "<<";
		drawString(arrows, w - 1 - arrows.length(), 1);
		Item item;
		Item listItem;
		setColor(WHITE);
		// An empty side draws only the frame, title and arrows, with no rows and no description
		// box.
		if (inv[show].getSize() > 0) {
			item = inv[show].get(selected[show]);
			setBackColor(YELLOW);
			drawBack(1, listMidY, w - 2, 2);
			setColor(BLACK);
			drawString(item.getName(), 4, listMidY, 8);
			drawString(strCount(item), w - 1 - strCount(item).length(), listMidY, 8);
			setColor(WHITE);
			drawTile(1, listMidY, item.getSprite());
			boolean plusEquipped = false;
			// Rows are two units tall. Rows below the cursor continue while i < h - 3, so with h
			// 18 and listMidY 8 they are rows 10, 12 and 14.
			for (int i = listMidY + 2; i < h - 3; i += 2) {
				plusEquipped = false;
				// Row i shows the item (i - listMidY) / 2 places from the cursor. Row 10 shows
				// selected + 1, and row 6 shows selected - 1.
				int sel = selected[show] + (i - listMidY) / 2;
				if (sel < inv[show].getSize()) {
					listItem = inv[show].get(sel);
					if (plusEquipped)
						setColor(GRAY);
					drawString(listItem.getName(), 4, i, 8);
					setColor(GRAY);
					drawString(strCount(listItem), w - 1 - strCount(listItem).length(), i, 8);
					setColor(WHITE);
					drawTile(1, i, listItem.getSprite());
				}
			}
			for (int i = listMidY - 2; i > 2; i -= 2) {
				plusEquipped = false;
				int sel = selected[show] + (i - listMidY) / 2;
				if (sel >= 0) {
					listItem = inv[show].get(sel);
					if (plusEquipped)
						setColor(GRAY);
					drawString(listItem.getName(), 4, i, 8);
					setColor(GRAY);
					drawString(strCount(listItem), w - 1 - strCount(listItem).length(), i, 8);
					setColor(WHITE);
					drawTile(1, i, listItem.getSprite());
				}
			}
			// The description lines come from splitMessage. They are drawn bottom-up, so the last
			// line lands on row h - 2 inside a frame sized to fit them.
			if (messageLines > 0) {
				bgColor.set(BLUE);
				drawFrame(0, h - 2 - messageLines, w, messageLines + 2);
				setColor(WHITE);
				for (int i = 0; i < messageLines; i++)
					drawString(message[messageLines - i - 1], 1, h - 2 - i);
			}
		}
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
				Game.showDialog(null);
			} else if (Input.button1.pressed) {
				int other;
				if(show == SHOW_INVENTORY)
					other = SHOW_CONTAINER;
				else
					other = SHOW_INVENTORY;
				// Adds the item to the other side before removing it here. The cursor then steps
				// back one so it stays in range: with five items and the cursor on 4, the list
				// shrinks to four and the cursor moves to 3.
				if(inv[show].get(selected[show]) != null) {
					inv[other].add(inv[show].get(selected[show]));
					inv[show].remove(selected[show]);
					if(selected[show] > 0) selected[show]--;
				}
				Input.resetInput();
			} else if (Input.left.pressed && show == SHOW_CONTAINER) {
				show = SHOW_INVENTORY;
				Input.resetInput();
			} else if (Input.right.pressed && show == SHOW_INVENTORY) {
				show = SHOW_CONTAINER;
				Input.resetInput();
			}

			// Wraps the cursor around. Going up from 0 with five items gives -1 + 5 = 4. The new
			// item's description is then split for the box.
			if (clicked != 0) {
				if (inv[show].getSize() > 0) {
					selected[show] += clicked;
					int len = inv[show].getSize();
					if (selected[show] < 0)
						selected[show] += len;
					if (selected[show] >= len)
						selected[show] -= len;
					if(inv[show].get(selected[show]) != null)
						splitMessage(inv[show].get(selected[show]).getDesc(), w - 2);
				}
			}
		}
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		// default width and height is gui_w / 16 - 2 units
		w = gui_w / 16 - 2;
		h = gui_h / 16 - 2;
		// Layout is in units of 16 pixels. A 480 by 320 GUI gives w 28, h 18, x 16, y 16 and
		// listMidY 8, which centres the dialog.
		x = gui_w / 2 - w * 16 / 2;
		y = gui_h / 2 - h * 16 / 2;
		listMidY = (h - 2) / 2;
		if(inv[show].get(selected[show]) != null)
			splitMessage(inv[show].get(selected[show]).getDesc(), w - 2);
	}
}
