/*
 * Keeps the player's state between frames and turns a button press into one action. useActiveItem
 * finds the tile in front and offers the use first to an entity there, then to the item in hand,
 * then to the bare tile. A work animation starts only when one of them takes the use. The bag, the
 * hand item, the gold, the collected counts and the map index are written to JSON after the base
 * entity fields and read back the same way; the announced tens are rebuilt on reading. render
 * draws the body from the NPC sheet and, while the player works, overlays the hand item from the
 * item sheet.
 */
package de.seltera.minifarm.lite.entity;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.Tool;
import de.seltera.minifarm.lite.item.res.StoneItem;
import de.seltera.minifarm.lite.item.res.WoodItem;
import de.seltera.minifarm.lite.item.seed.CarrotSeed;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.InventoryDialog;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.utils.Direction;

/**
 * The player: walks like the villagers, uses the item in hand on the tile in front and carries the
 * bag and the gold. It is not in the map's entity list; Screen updates and draws it.
 */
public class Player extends Moveable {

	/**
	 * The bag. create and read each put a new Inventory here rather than filling the old one.
	 */
	public Inventory inventory = new Inventory();
	/**
	 * Null means an empty hand; useActiveItem clears it once the item is depleted.
	 */
	public Item activeItem = null;
	public int gold = 0;
	/**
	 * Running totals that checkErfolg compares against the tens already announced.
	 */
	public int collectedWood = 0;
	public int collectedStone = 0;
	/**
	 * Index in World.maps of the map the player is on.
	 */
	public int tempMap = 0;
	/**
	 * How many tens of wood and of stone were announced already.
	 */
	private int erfolgWood, erfolgStone;

	public Player() {
		animSpeed = 8;
		animFrameCount = 3;
		speed = Game.SPEED_MOVING;
	}

	/**
	 * The starting kit of a new game: the five tools, carrot seeds for the first spring, and 100
	 * gold.
	 */
	public void create() {
		// A new bag drops whatever an earlier game left in it. The tests find the kit listed in
		// the reverse of this adding order: the axe first and the seeds last.
		inventory = new Inventory();
		inventory.add(new CarrotSeed().setCount(6));
		inventory.add(new ShovelTool());
		inventory.add(new HoeTool());
		inventory.add(new HammerTool());
		inventory.add(new CanTool());
		inventory.add(new AxeTool());
		gold = 100;
	}

	@Override
	public void init(Map map) {
		super.init(map);
		// Stored so that a save records which map the player goes back onto.
		tempMap = map.level;
	}

	@Override
	public void playMoveSound() {
		Sounds.step.play();
	}

	/**
	 * Acts on the tile in front. An entity standing there is asked first; where it takes no use,
	 * the item in hand acts, or with an empty hand the tile itself.
	 */
	public void useActiveItem() {
		// One action at a time: a press while walking, or while still busy with the last work,
		// does nothing.
		if (isMoving() || isWorking())
			return;
		// Converts the pixel position to a tile, then takes one step in the facing: at x = 96 the
		// player stands on tile 3, and the tile in front is 3 plus Direction's x step.
		int tx = x / 32 + Direction.getX(facing);
		int ty = y / 32 + Direction.getY(facing);
		boolean used = false;
		// Scales the length of the work. Each branch that tries the use replaces it with the speed
		// of whatever it asked, so an entity that refuses does not keep its own speed.
		float workSpeed = 1f;

		Entity e = map.getEntityAt(tx, ty);
		if (e != null) {
			// A refusal (false) lets the use fall through. A chest or bed used with an empty hand
			// returns false, so the use then also reaches the tile under it.
			used = e.useItem(map, tx, ty, activeItem);
			workSpeed = e.getAnimSpeed();
		}
		if (!used) {
			if (activeItem != null) {
				used = activeItem.useAt(map, tx, ty);
				workSpeed = activeItem.getAnimSpeed();
			} else {
				// A harvest returns false, so the return only decides the work below.
				Tile tile = map.getTile(tx, ty);
				used = tile.onUse(map, tx, ty, null);
				workSpeed = tile.getAnimSpeed();
			}
		}

		// Only a use that was taken asks a tool to check for breaking and starts the work
		// animation, whose length is the game's working speed times workSpeed.
		if (used) {
			if (activeItem instanceof Tool)
				((Tool) activeItem).checkBroken();
			doWork(Game.SPEED_WORKING * workSpeed);
		}
		// Runs even when nothing took the use, and catches a stack that the use itself emptied,
		// such as a whole stack sold at the wagon.
		if (activeItem != null && activeItem.depleted())
			activeItem = null;
	}

	/**
	 * The bag opens only when it has something to list.
	 */
	public void openInventory() {
		// The item in hand counts too, because the dialog puts it back into the bag, as the tests
		// show.
		if (activeItem != null || inventory.getSize() > 0)
			Game.showDialog(new InventoryDialog(this));
	}

	public void addItem(Item item) {
		addItem(item, true);
	}

	public void addItem(Item item, boolean message) {
		// The message shows the added item's own count, such as "+3" for a stack of three, even
		// when it joins a larger stack already in the bag.
		inventory.add(item);
		if (message)
			Game.screen.addMessage(item, "+" + item.getCount());
	}

	public void addGold(int gold) {
		this.gold += gold;
	}

	/**
	 * The achievements (Erfolge) of the collected wood and stone: each tenth is announced with
	 * its count.
	 */
	public void checkErfolg() {
		// Integer division gives the tens reached. Going from 19 to 25 wood makes 2 greater than
		// 1, so one message with 25 is shown and 2 is stored. A jump over several tens still shows
		// only one message.
		if (collectedWood / 10 > erfolgWood) {
			erfolgWood = collectedWood / 10;
			Game.screen.addMessage(new WoodItem().getSprite(), "" + collectedWood);
		}
		if (collectedStone / 10 > erfolgStone) {
			erfolgStone = collectedStone / 10;
			Game.screen.addMessage(new StoneItem().getSprite(), "" + collectedStone);
		}
	}

	@Override
	public void render(Renderer rend) {
		// Winter rows sit 6 rows below the normal ones.
		int sMod = (Game.world.time.season == Calendar.SEASON_WINTER) ? 6 : 0;
		// While moving, the current frame is taken from the facing's run of animFrameCount frames;
		// standing always shows the first frame of that run.
		if (isMoving())
			rend.draw(x, y, facing * animFrameCount + animFrame, sMod);
		else
			rend.draw(x, y, facing * animFrameCount, sMod);

		if (isWorking() && activeItem != null) {
			// A new 0 or 1 every frame, passed to the item's activeX and activeY together with the
			// position and facing.
			int tickRnd = Game.rnd.nextInt(2);
			int sprite = activeItem.getSprite();
			boolean mX = activeItem.mirrorX(facing);
			boolean mY = activeItem.mirrorY(facing);
			Asset.switchTileset(Asset.TILESET_ITEMS);
			// flipTile flips the shared region, so it is flipped back after drawing.
			Asset.flipTile(sprite, mX, mY);
			rend.drawItem(activeItem.activeX(x, tickRnd, facing), activeItem.activeY(y, tickRnd, facing), sprite);
			Asset.flipTile(sprite, mX, mY);
			// Leaves the NPC sheet current. The body draw at the top of render switches no sheet
			// itself and relies on this.
			Asset.switchTileset(Asset.TILESET_NPCS_1);
		}
	}

	@Override
	public void write(Json json) {
		super.write(json);
		json.writeValue("inventory", inventory);
		// An empty hand is left out: libGDX would read a null back as a new Item.
		if (activeItem != null)
			json.writeValue("activeItem", activeItem);
		json.writeValue("gold", gold);
		json.writeValue("collectedWood", collectedWood);
		json.writeValue("collectedStone", collectedStone);
		json.writeValue("tempMap", tempMap);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		super.read(json, jsonData);
		inventory = json.readValue("inventory", Inventory.class, jsonData);
		// A save made with an empty hand has no activeItem entry, and the missing entry reads back
		// as null.
		activeItem = json.readValue("activeItem", Item.class, jsonData);
		gold = json.readValue("gold", int.class, jsonData);
		collectedWood = json.readValue("collectedWood", int.class, jsonData);
		collectedStone = json.readValue("collectedStone", int.class, jsonData);
		tempMap = json.readValue("tempMap", int.class, jsonData);
		// Rebuilt from the loaded totals so that tens reached before the save are not announced
		// again.
		erfolgWood = collectedWood / 10;
		erfolgStone = collectedStone / 10;
	}

}
