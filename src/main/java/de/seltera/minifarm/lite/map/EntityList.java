/*
 * Holds a map's entities in a libGDX Array with deferred removal and sorting. remove only queues
 * entities already flagged as removed, and cleanUp deletes them later, so the list does not shift
 * while callers iterate it. Only the live list is serialized, and it is re-sorted after reading.
 */
package de.seltera.minifarm.lite.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Sort;

import de.seltera.minifarm.lite.entity.Entity;

import java.util.Comparator;

public class EntityList implements Json.Serializable {
	private Array<Entity> list;
	private Array<Entity> trash;
	
	public EntityList(){
		list = new Array<Entity>();
		trash = new Array<Entity>();
	}
		
	public Entity add(Entity e){
		list.add(e);
		return e;
	}
	
	public void remove(Entity e){
		// Entities not yet flagged as removed are ignored here.
		if (e.isRemoved() == true){
			trash.add(e);
		}
	}
	
	public void cleanUp(){
		if (trash.size > 0){
			for (int i = 0; i<trash.size; i++){
				// Passing true to removeValue compares by reference, not by equals.
				list.removeValue(trash.get(i), true);	
			}
			trash.clear();
		}
	}
	
	/**
	 * Sorts ascending by z, then by x, then by y. Lower values come first.
	 */
	private Comparator<Entity> spriteSorter = new Comparator<Entity>(){
		public int compare(Entity e0, Entity e1) {
			if (e1.getZ() < e0.getZ()) {
				return 1;
			}else if (e1.getZ() > e0.getZ()) {
				return -1;
			}else{
				//same depth
				if (e1.x < e0.x) {
					return 1;
				}else if (e1.x > e0.x) {
					return -1;
				}else{
					// same x pos
					if (e1.y < e0.y) 
						return 1;
					else if (e1.y > e0.y) 
						return -1;
					else 
						return 0; 
					
				}
			}
		}
	};
	
	public void sort(){
		Sort.instance().sort(list, spriteSorter);
	}
	
	public int size(){
		return list.size;
	}
	
	public Entity get(int i){
		// Indexes at or past the size return null instead of throwing.
		return (i>=list.size)?null:list.get(i);
	}

	public void write(Json json) {
		json.writeValue("list", list);
	}

	public void read(Json json, JsonValue jsonData) {
		// The trash queue is not part of the saved data.
		list = json.readValue("list", com.badlogic.gdx.utils.Array.class, jsonData);
		sort();
	}
	
}
