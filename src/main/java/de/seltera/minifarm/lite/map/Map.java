/*
 * Stores one level's tiles as two w×h byte grids, one for tile ids and one for a per-cell data
 * byte, plus the level's EntityList. Reading outside the grid gives water or data 0, and writing
 * outside it does nothing. placeTile hands creation to the tile's onCreate, while setTile writes
 * the grids directly. canMoveTo combines a bounds check, each entity's canEnter, the player's cell
 * and the tile's canEnter. updateDay runs tile and entity daily logic between two cleanUp passes.
 */
package de.seltera.minifarm.lite.map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.map.gen.MapGenerator;
import de.seltera.minifarm.lite.tile.Tile;

import java.util.Random;

public class Map implements Json.Serializable {
	public EntityList entities	= new EntityList();
	
	private Random rnd = new Random();
	
	public int w, h,level;
	private byte[][] tile;
	private byte[][] data;
	
	/**
	 * Leaves the grids null until read fills them.
	 */
	public Map(){
		
	}
	public Map(int w, int h, int level){
		this.w = w;
		this.h = h;
		this.level=level;
		
		tile = new byte[w][h];
		data = new byte[w][h];
		
		// Level 0 uses MapGenerator, and level 1 makes each cell dirt or hill at even odds. Any
		// other level keeps every tile id at 0.
		switch(level){
		case 0:
			MapGenerator.generateMap(tile, w, h);
		break;
		case 1:
			for (int y = 0 ; y < h ; y++){
				for (int x = 0 ; x < w ; x++){
					if (rnd.nextInt(2)==0){
						setTile(x, y, Tile.dirt);
					}else{
						setTile(x, y, Tile.hill);
					}
				}
			}
		break;
		}
	}
	
	public Tile getTile(int x, int y) {
		if (x < 0 || y < 0  || x >= w || y >= h) return Tile.water;
		return Tile.tiles[tile[x][y]];
	}
	
	public void placeTile(int x, int y, Tile t) {
		placeTile(x,y,t,0);
	}
	
	public void placeTile(int x, int y, Tile t, int data) {
		if (x < 0 || y < 0  || x >= w || y >= h) return;
		// Changes to the map come from the tile's onCreate, not from this method.
		t.onCreate(this, x, y, data);
	}
	
	public void setTile(int x, int y, Tile t) {
		setTile(x,y,t,0);
	}
	
	public void setTile(int x, int y, Tile t, int data) {
		if (x < 0 || y < 0  || x >= w || y >= h) return;
		tile[x][y] = t.id;
		this.data[x][y] = (byte)data;
	}
	
	public int getData(int x, int y) {		
		if (x < 0 || y < 0  || x >= w || y >= h) return 0;		
		// Masking reads the byte as unsigned 0 to 255, so a stored 200 reads back as 200, not -56.
		return data[x][y] & 0xff;
	}
	
	public void setData(int x, int y,int val) {		
		if (x < 0 || y < 0  || x >= w || y >= h) return;		
		data[x][y] = (byte)val;
	}
	
	public Entity add(Entity e){
		if (e != null){
			// A Player is never stored in entities. The world's player is initialised against this
			// map instead.
			if (e instanceof Player){
				Game.world.player.init(this);
			}else{
				entities.add(e);
				e.init(this);
			}
		}
		return e;
	}
	
	public void remove(Entity e){
		if (e != null){
			// Removal is deferred until entities.cleanUp runs.
			entities.remove(e);
		}
	}
	
	public Entity getEntityAt(int x , int y){
		Entity e;
		for (int i = 0 ; i < entities.size() ; i++){
			e = entities.get(i);
			if (e != null && e.isRemoved() == false)
				if (e.isAt(x,y)) return e;
		}
		return null;
	}
	
	public Entity getEntityAt(Class ec, int x , int y){
		Entity e;
		for (int i = 0 ; i < entities.size() ; i++){
			e = entities.get(i);
			// getClass() == ec matches the exact class only, so subclasses are excluded.
			if (e != null && e.isRemoved() == false && e.getClass() == ec)
				if (e.isAt(x,y)) return e;
		}
		return null;
	}
	
	public Entity getEntityAtButNot(Class ec, int x , int y){
		Entity e;
		for (int i = 0 ; i < entities.size() ; i++){
			e = entities.get(i);
			// Returns the first live entity on the cell whose exact class differs from ec.
			if (e != null && e.isRemoved() == false && e.getClass() != ec){
				if (e.isAt(x,y)) return e;
			}
		}
		return null;
	}
	
	public Entity getNearestEntity(Entity me, Class ec){
		Entity e;
		Entity nearEntity = null;
		float nearDist = 999f;
		for (int i = 0 ; i < entities.size() ; i++){
			e = entities.get(i);
			if (e != null && e.isRemoved() == false && e.getClass() == ec){				
					// The first match always replaces the 999 starting distance. Later matches
					// replace it only when strictly closer.
					if (nearEntity == null){
						nearDist = distanceFrom(me, e);
						nearEntity = e;
					}else{
						float d = distanceFrom(me, e);
						if (nearDist>d){
							nearDist = d;
							nearEntity = e;
						}
					}
			}
		}
		return nearEntity;
	}
	
	public static float distanceFrom(Entity e1,Entity e2){
		// Works in whole tiles: pixel coordinates are divided by 32 and truncated. For example, x
		// values 70 and 10 give tiles 2 and 0, so rx is 2.
		int rx = (e1.x)/32-(e2.x/32);
		int ry = (e1.y)/32-(e2.y/32);
		return (float)Math.sqrt(rx*rx+ry*ry);
	}
	
	public static float distanceFrom(Entity e1,int x, int y){
		// x and y are already in tile units here.
		int rx = (e1.x)/32-x;
		int ry = (e1.y)/32-y;
		return (float)Math.sqrt(rx*rx+ry*ry);
	}
	
	public boolean canMoveTo(Entity e, int x, int y){		
		if (x < 0 || y < 0  || x >= w || y >= h) return false;
		for (int i = 0 ; i < entities.size() ; i++){
			Entity en = entities.get(i);
			if (en != null && en.isRemoved() == false){					
				if (en.isAt(x, y)){
					// Any live entity on the cell can block the move.
					if (!en.canEnter(this, x, y, e)) return false;
				}
			}
		}
		
		// Entities other than the player may not step onto the player's cell. The player is
		// checked here because it is not held in entities.
		if (e instanceof Player == false && Game.world.player.isAt(x, y)) return false;
		
		Tile t = getTile(x, y);
		return t.canEnter(this, x, y, e);
	}
	
	public void onEnter(Entity e, int x, int y){
		if (x < 0 || y < 0  || x >= w || y >= h) return;
		Tile t = getTile(x, y);
		t.onEnter(this, x, y, e);
	}
	
	public void updateDay(boolean newseason){
		// The first pass drops entities removed earlier so they get no daily update. The second
		// pass drops those removed during this update.
		entities.cleanUp();
		Tile tile;
		for (int x = 0; x < w; x++){
			for (int y = 0; y < h; y++){
				tile = getTile(x, y);
				if (tile != null) tile.updateDay(this, x, y, newseason);
			}
		}
		
		for (int i = 0 ; i < entities.size() ; i++){				
			entities.get(i).updateDay(newseason);
		}
		
		entities.cleanUp();
	}
	
	public void write(Json json) {
		json.writeValue("w", this.w);
		json.writeValue("h", this.h);
		json.writeValue("level", this.level);
		json.writeValue("tile", this.tile);
		json.writeValue("data", this.data);
		json.writeValue("entities", this.entities);
	}

	public void read(Json json, JsonValue jsonData) {
		
		this.w = json.readValue("w", int.class, jsonData);
		this.h = json.readValue("h", int.class, jsonData);
		this.level = json.readValue("level", int.class, jsonData);
		this.tile = json.readValue("tile", byte[][].class, jsonData);
		this.data = json.readValue("data", byte[][].class, jsonData);
		// Replaces the whole entity list. Each loaded entity is then initialised with this map.
		this.entities = json.readValue("entities",EntityList.class,jsonData);	
		Entity e;
		for (int i = 0 ; i < entities.size() ; i++){				
			e = entities.get(i);
			e.init(this);
		}
	}
}
