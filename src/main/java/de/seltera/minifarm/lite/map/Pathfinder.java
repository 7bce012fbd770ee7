/*
 * A greedy one-step chaser that uses a fixed 128×128 visited mask. chooseTarget keeps the current
 * target until it is removed. It then picks the nearest entity of firstTargetClass, or else of
 * targetClass or the world's player, and clears history when it picks a target. chooseDirection
 * steps toward the target while it is farther than me.getTargetDistance(), and otherwise moves in
 * a random direction. Callers record visited cells with mark.
 */
package de.seltera.minifarm.lite.map;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.utils.Direction;

public class Pathfinder {
	public Entity target = null;
	private boolean mask[][];
	
	public Pathfinder(){
		// mark throws for coordinates outside 0 to 127, while getMask treats them as unvisited.
		mask = new boolean[128][128];
	}
	
	public void clearHistory(){
		for (int x = 0; x < 128; x++){
			for (int y = 0; y < 128; y++){
				mask[x][y]=false;
			}
		}
	}
	
	public void mark(int x,int y){
		mask[x][y]=true;
	}
	
	public void chooseTarget(Entity me, Class ec){
		chooseTarget(me, ec, null);
	}
	
	public void chooseTarget(Entity me, Class targetClass, Class firstTargetClass){
		if (target != null && target.isRemoved()) target = null;
		if (target == null){
			//choose new target
			if (firstTargetClass != null) target = Game.world.map.getNearestEntity(me, firstTargetClass);
			if (target == null) {
				if (targetClass == Player.class){
					target = Game.world.player;
				}else{
					target = Game.world.map.getNearestEntity(me, targetClass);
				}
			}
			if (target != null){				
				clearHistory();
			}
		}
	}
	
	public int chooseDirection(Entity me){
		//if there is a Target
		int dir = Direction.NONE;
		if (target != null){
			float distTarget = target != null ? Map.distanceFrom(me, target):0;
						
			// Both sides of this check are in tile units.
			if (distTarget > me.getTargetDistance()){				
				dir = stepTowards(me);				
			}else{
				clearHistory();
				dir = Direction.getRandom();
			}
		}
		return dir;
	}
	
	public int stepTowards(Entity me){
		//if there is a Target
		int dir = Direction.NONE;
		if (target != null){	
			float distTarget = 999f;
			int meX = me.x / 32;
			int meY = me.y / 32;
			int counter = 0;
			for (int i=0; i<4; i++){				
				//count free paths
				if (!getMask(Direction.getX(i)+meX, Direction.getY(i)+meY)) {
					counter++;					
					float tempDist = Map.distanceFrom(target,Direction.getX(i)+meX, Direction.getY(i)+meY);
					if (distTarget > tempDist){
						distTarget = tempDist;
						dir = i;
					}
				}
			}
			// When all four neighbours are visited, history resets so the next call can move
			// again; this call still returns NONE.
			if (counter == 0) clearHistory();
		}
		return dir;
	}
	
	public boolean getMask(int x, int y){
		if (x<0 || x>127 || y<0 || y>127) return false;
		return mask[x][y];
	}
}
