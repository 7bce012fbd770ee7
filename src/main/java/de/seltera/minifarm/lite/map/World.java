/*
 * Holds the game state: the maps array with the current map, the player, the calendar and five
 * shop inventories. It also drives that state each frame. The constructor only stocks the shops,
 * and time and map stay null until newWorld or read has run, so one of them must come before
 * update. newWorld builds a single 128x128 map with a small village, and update advances the
 * calendar and then each non-player entity on the current map. write and read persist only time,
 * maps and player through libGDX Json, and updateSounds swaps the season and rain sounds from the
 * global world's calendar.
 */
package de.seltera.minifarm.lite.map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.entity.furniture.Bed;
import de.seltera.minifarm.lite.entity.furniture.Table;
import de.seltera.minifarm.lite.entity.furniture.Wagon;
import de.seltera.minifarm.lite.entity.furniture.Well;
import de.seltera.minifarm.lite.entity.npcs.Gustav;
import de.seltera.minifarm.lite.entity.npcs.Lilly;
import de.seltera.minifarm.lite.entity.npcs.Opa;
import de.seltera.minifarm.lite.item.BedItem;
import de.seltera.minifarm.lite.item.ChairItem;
import de.seltera.minifarm.lite.item.ChestItem;
import de.seltera.minifarm.lite.item.DoorItem;
import de.seltera.minifarm.lite.item.FloorItem;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.LaternItem;
import de.seltera.minifarm.lite.item.OvenItem;
import de.seltera.minifarm.lite.item.TableItem;
import de.seltera.minifarm.lite.item.WallItem;
import de.seltera.minifarm.lite.item.WorkbenchItem;
import de.seltera.minifarm.lite.item.seed.CarrotSeed;
import de.seltera.minifarm.lite.item.seed.CornSeed;
import de.seltera.minifarm.lite.item.seed.OnionSeed;
import de.seltera.minifarm.lite.item.seed.PotatoSeed;
import de.seltera.minifarm.lite.item.seed.RadishSeed;
import de.seltera.minifarm.lite.item.seed.TomatoSeed;
import de.seltera.minifarm.lite.item.tools.AxeTool;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.item.tools.HoeTool;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.sfx.Sounds;
import de.seltera.minifarm.lite.tile.FloorTile;
import de.seltera.minifarm.lite.tile.Tile;
import de.seltera.minifarm.lite.tile.WallTile;
import de.seltera.minifarm.lite.utils.Event;

public class World implements Json.Serializable{
	/**
	 * Tile dimensions passed to each new Map; with maxMaps at 1, newWorld builds exactly one map
	 * and makes it current.
	 */
	public static final int mapW = 128;
	public static final int mapH = 128;
	public static final int maxMaps = 1;
	
	/**
	 * On load this array is indexed by the player's tempMap, so a saved index outside it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Map[] maps;
	public Map map;
	public Player player;
	public Calendar time;
	/**
	 * npc and well stay null until update first meets a Gustav or a Well on the current map, and
	 * only the first match is kept; neither is written or set by read.
	 */
	public Npc npc;
	public Entity well;
	
	/**
	 * The shops are filled in the constructor and never written, so every World, loaded or new,
	 * starts with the same stock.
	 */
	public Inventory shopWorkbench = new Inventory();
	public Inventory shopPlants;
	public Inventory shopPlants2;
	public Inventory shopStuff;
	public Inventory shopStuff2;
	
	/**
	 * The two plant shops and the two stuff shops get identical contents but separate item
	 * instances, with six of each seed.
	 */
	public World() {
		// put items in shop
		shopWorkbench.add(new BedItem());
		shopWorkbench.add(new TableItem());
		shopWorkbench.add(new ChairItem());
		shopWorkbench.add(new DoorItem());
		
		shopWorkbench.add(new WallItem(WallTile.Window));
		shopWorkbench.add(new FloorItem(FloorTile.Wood));
		shopWorkbench.add(new WallItem(WallTile.Wood));
		
		shopWorkbench.add(new OvenItem());
		
		shopPlants = new Inventory();
		shopPlants.add(new CarrotSeed().setCount(6));
		shopPlants.add(new CornSeed().setCount(6));
		shopPlants.add(new OnionSeed().setCount(6));
		shopPlants.add(new PotatoSeed().setCount(6));
		shopPlants.add(new RadishSeed().setCount(6));
		shopPlants.add(new TomatoSeed().setCount(6));
		
		shopPlants2 = new Inventory();
		shopPlants2.add(new CarrotSeed().setCount(6));
		shopPlants2.add(new CornSeed().setCount(6));
		shopPlants2.add(new OnionSeed().setCount(6));
		shopPlants2.add(new PotatoSeed().setCount(6));
		shopPlants2.add(new RadishSeed().setCount(6));
		shopPlants2.add(new TomatoSeed().setCount(6));
		
		shopStuff = new Inventory();
		shopStuff.add(new LaternItem());
		shopStuff.add(new ChestItem());
		shopStuff.add(new WorkbenchItem());
		shopStuff.add(new AxeTool());
		shopStuff.add(new CanTool());
		shopStuff.add(new HammerTool());
		shopStuff.add(new HoeTool());
		shopStuff.add(new ShovelTool());
		
		shopStuff2 = new Inventory();
		shopStuff2.add(new LaternItem());
		shopStuff2.add(new ChestItem());
		shopStuff2.add(new WorkbenchItem());
		shopStuff2.add(new AxeTool());
		shopStuff2.add(new CanTool());
		shopStuff2.add(new HammerTool());
		shopStuff2.add(new HoeTool());
		shopStuff2.add(new ShovelTool());
	}
	
	public void newWorld() {
		
		// Replaces any existing calendar and maps, so calling this on a loaded world discards its
		// restored state.
		time = new Calendar();
		maps = new Map[maxMaps];
		
		for (int mapI = 0; mapI < maxMaps; mapI++) {
			maps[mapI] = new Map(mapW, mapH, mapI);
		}
		
		map = maps[0];
		player = new Player();
		player.create();
		// 4096 / 2 = 2048 on both axes; unlike the other entities, the player is placed by setting
		// x and y directly rather than through setPosition.
		player.x = 4096 / 2;
		player.y = 4096 / 2;		

		// The three villagers stand around (64, 64), and the well sits two cells south at (64,
		// 66); each villager is tagged with the first-day event.
		map.add(((Npc) new Opa().setPosition(66, 64)).setEvent(Event.FIRST_DAY));
		map.add(((Npc) new Lilly().setPosition(62, 64)).setEvent(Event.FIRST_DAY));
		map.add(((Npc) new Gustav().setPosition(64, 62)).setEvent(Event.FIRST_DAY));
		map.add(new Well().setPosition(64, 66));
		
		// Lays a 15 by 7 dirt patch (x 58 to 72, y 60 to 66, 105 cells); houses drawn afterwards
		// overwrite its edge cells, such as row y = 60 for house 1 and column x = 72 for house 3.
		for (int x = 58; x <= 72; x++) {
			for (int y = 60; y <= 66; y++)
				map.setTile(x, y, Tile.dirt);
		}
		
		//house 1
		map.setTile(62, 60, Tile.wallWood);
		map.setTile(63, 60, Tile.wallWindow);
		// Only the door calls pass a second argument, the wood floor id, and each house's door
		// uses this same form.
		map.setTile(64, 60, Tile.door, Tile.floorWood.id);
		map.setTile(65, 60, Tile.wallWood);
		map.setTile(66, 60, Tile.wallWood);
		
		map.setTile(62, 59, Tile.wallWood);
		map.setTile(63, 59, Tile.floorWood);
		map.setTile(64, 59, Tile.floorWood);
		map.setTile(65, 59, Tile.floorWood);
		map.setTile(66, 59, Tile.wallWood);
		
		map.setTile(62, 58, Tile.wallWood);
		map.setTile(63, 58, Tile.floorWood);
		map.setTile(64, 58, Tile.floorWood);
		map.setTile(65, 58, Tile.floorWood);
		map.setTile(66, 58, Tile.wallWood);
		
		map.setTile(62, 57, Tile.wallWood);
		map.setTile(63, 57, Tile.floorWood);
		map.setTile(64, 57, Tile.floorWood);
		map.setTile(65, 57, Tile.floorWood);
		map.setTile(66, 57, Tile.wallWood);
		
		// House 1 spans x 62 to 66 and y 56 to 60, leaving a 3 by 3 wood floor at x 63 to 65, y 57
		// to 59, where the bed and table are placed.
		map.setTile(62, 56, Tile.wallWood);
		map.setTile(63, 56, Tile.wallWood);
		map.setTile(64, 56, Tile.wallWood);
		map.setTile(65, 56, Tile.wallWood);
		map.setTile(66, 56, Tile.wallWood);
	
		
		map.add(new Bed().setPosition(65, 57));
		map.add(new Table().setPosition(63, 58));
		
		//house 2
		map.setTile(57, 66, Tile.wallWood);
		map.setTile(56, 66, Tile.wallWood);
		map.setTile(55, 66, Tile.wallWindow);
		map.setTile(54, 66, Tile.wallWood);
		map.setTile(53, 66, Tile.wallWood);
		
		// House 2 repeats the layout at x 53 to 57, with its door on the east wall at x 57, next
		// to the dirt patch that starts at x 58.
		map.setTile(57, 65, Tile.door, Tile.floorWood.id);
		map.setTile(56, 65, Tile.floorWood);
		map.setTile(55, 65, Tile.floorWood);
		map.setTile(54, 65, Tile.floorWood);
		map.setTile(53, 65, Tile.wallWood);
		
		map.setTile(57, 64, Tile.wallWood);
		map.setTile(56, 64, Tile.floorWood);
		map.setTile(55, 64, Tile.floorWood);
		map.setTile(54, 64, Tile.floorWood);
		map.setTile(53, 64, Tile.wallWood);
		
		map.setTile(57, 63, Tile.wallWood);
		map.setTile(56, 63, Tile.floorWood);
		map.setTile(55, 63, Tile.floorWood);
		map.setTile(54, 63, Tile.floorWood);
		map.setTile(53, 63, Tile.wallWood);
		
		map.setTile(57, 62, Tile.wallWood);
		map.setTile(56, 62, Tile.wallWood);
		map.setTile(55, 62, Tile.wallWood);
		map.setTile(54, 62, Tile.wallWood);
		map.setTile(53, 62, Tile.wallWood);
		
		
		
		
		map.add(new Bed().setPosition(56, 63));
		map.add(new Table().setPosition(54, 64));
		
		//house 3
		map.setTile(72, 66, Tile.wallWood);
		map.setTile(73, 66, Tile.wallWood);
		map.setTile(74, 66, Tile.wallWood);
		map.setTile(75, 66, Tile.wallWood);
		map.setTile(76, 66, Tile.wallWood);
		
		// House 3's door sits at x 72, the last dirt column, so it lies on the patch's eastern
		// edge.
		map.setTile(72, 65, Tile.door, Tile.floorWood.id);
		map.setTile(73, 65, Tile.floorWood);
		map.setTile(74, 65, Tile.floorWood);
		map.setTile(75, 65, Tile.floorWood);
		map.setTile(76, 65, Tile.wallWood);
		
		map.setTile(72, 64, Tile.wallWood);
		map.setTile(73, 64, Tile.floorWood);
		map.setTile(74, 64, Tile.floorWood);
		map.setTile(75, 64, Tile.floorWood);
		map.setTile(76, 64, Tile.wallWood);
		
		map.setTile(72, 63, Tile.wallWood);
		map.setTile(73, 63, Tile.floorWood);
		map.setTile(74, 63, Tile.floorWood);
		map.setTile(75, 63, Tile.floorWood);
		map.setTile(76, 63, Tile.wallWood);
		
		map.setTile(72, 62, Tile.wallWood);
		map.setTile(73, 62, Tile.wallWood);
		map.setTile(74, 62, Tile.wallWindow);
		map.setTile(75, 62, Tile.wallWood);
		map.setTile(76, 62, Tile.wallWood);
		
		
		
		map.add(new Bed().setPosition(73, 63));
		map.add(new Table().setPosition(75, 64));
		
		// These farm and stone cells lie at y 57 to 59, just north of the dirt patch.
		map.setTile(69, 59, Tile.farm);
		map.setTile(71, 59, Tile.farm);
		map.setTile(69, 58, Tile.farm);
		map.setTile(70, 57, Tile.farm);
		map.setTile(71, 57, Tile.stone);
		map.add(new Wagon().setPosition(58, 64));
		
		// The player joins the entity list last, after the villagers, furniture and wagon.
		map.add(player);
		
	}
	
	public void update(float dt) {
		
		// The calendar advances even during fast forward; only the entity updates below are
		// skipped.
		time.update(dt);
		
		if (Calendar.fastForward)
			return;
		
		// The index loop rereads size on each pass, and cleanUp and sort run only after it
		// finishes, so neither of them reshapes the list mid-walk; Player instances are skipped
		// here.
		for (int i = 0; i < map.entities.size(); i++) {
			Entity e = map.entities.get(i);
			
			if (e instanceof Player)
				continue;
			
			e.update(dt);
			
			if (npc == null && e instanceof Gustav) {
				npc = (Npc) e;
			}
			if (well == null && e instanceof Well) {
				well = e;
			}
		}
		
		map.entities.cleanUp();
		map.entities.sort();
	}

	@Override
	public void write(Json json) {
		// Only these three fields are saved; the shops, npc and well come from the constructor and
		// later updates.
		json.writeValue("time", time);
		json.writeValue("maps", maps);
		json.writeValue("player", player);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void read(Json json, JsonValue jsonData) {
		time = json.readValue("time", Calendar.class, jsonData);
		// The order matters: maps must exist before player.tempMap can select the current map, and
		// player.init receives that map only after it is assigned.
		maps = json.readValue("maps", Map[].class, jsonData);
		player = json.readValue("player", Player.class, jsonData);
		map = maps[player.tempMap];
		player.init(map);
	}

	public void dispose() {
	}
	
	public void updateDay(boolean newSeason) {
		// The only per-day work here is refreshing the sounds.
		updateSounds(newSeason);
	}
	
	/**
	 * Rain is rechecked on every call, whatever newSeason is, so it starts or stops independently
	 * of the season change.
	 */
	public void updateSounds(boolean newSeason) {
		
		// season sound
		if (newSeason) {
			// Reads Game.world rather than this, so the global world's calendar chooses the sound;
			// each case stops the previous season's sound and plays the new one, for example
			// entering summer stops spring and plays summer.
			switch (Game.world.time.season) {
				case Calendar.SEASON_SPRING:
					Sounds.winter.stop();
					Sounds.spring.play();
					break;
				case Calendar.SEASON_SUMMER:
					Sounds.spring.stop();
					Sounds.summer.play();
					break;
				case Calendar.SEASON_AUTUM:
					Sounds.summer.stop();
					Sounds.autum.play();
					break;
				case Calendar.SEASON_WINTER:
					Sounds.autum.stop();
					Sounds.winter.play();
					break;
			}
		}

		// rain sound
		if (Game.world.time.isRaining())
			Sounds.rain.play();
		else
			Sounds.rain.stop();
	}
}
