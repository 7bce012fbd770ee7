/*
 * Draws walls that join up with their neighbours and lets a hammer take them down. Each render
 * turns the four adjacent tiles into edge flags. It builds the 32-pixel tile from four 16-pixel
 * quarters taken from a 3x3 sprite block, and the wall type picks which block. Windows may also
 * add a light. Removal leaves dirt and gives back a WallItem of the same type.
 */
package de.seltera.minifarm.lite.tile;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.item.WallItem;
import de.seltera.minifarm.lite.item.tools.HammerTool;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.sfx.Sounds;

public class WallTile extends Tile {

	public static final int Wood = 0;
	public static final int Stone = 1;
	public static final int Sandstone = 2;
	public static final int Window = 3;

	int type = 0;

	public WallTile(int id, int type) {
		super(id);
		this.type = type;
		blocking = true;
	}

	@Override
	public void render(Renderer rend, Map map, int x, int y) {
		int sMod = 0;
		int tx = 0;
		int ty = 0;
		int px, py;
		int piece = 16;
		boolean d;
		boolean l;
		boolean r;
		boolean u;

		boolean drawOverlay = false;

		// A flag is true when that side is an open edge. Doors count as wall below, so a wall
		// above a door gets no bottom edge.
		d = (map.getTile(x, y + 1) instanceof WallTile || map.getTile(x, y + 1) instanceof DoorTile) ? false
				: true;

		// A window joins only tiles that are this same tile object. Other walls join any WallTile,
		// so a window set into a stone wall keeps its own frame.
		if (type == Window) {
			l = map.getTile(x - 1, y) == this ? false : true;
			r = map.getTile(x + 1, y) == this ? false : true;
			u = map.getTile(x, y - 1) == this ? false : true;
		} else {
			l = map.getTile(x - 1, y) instanceof WallTile ? false : true;
			r = map.getTile(x + 1, y) instanceof WallTile ? false : true;
			u = map.getTile(x, y - 1) instanceof WallTile ? false : true;
		}

		if (drawOverlay) {
			Tile groundTile = Tile.tiles[map.getData(x, y + 1)];
			sMod = Game.world.time.season == Calendar.SEASON_WINTER ? 1 : 0;
			if (groundTile instanceof FloorTile)
				sMod = 0;
		}
		px = x << 5;
		py = y << 5;

		if (type == Stone) {
			tx = 24;
			ty = 2;
		} else if (type == Wood) {
			tx = 21;
			ty = 2;
		} else if (type == Sandstone) {
			tx = 21;
			ty = 5;
		} else if (type == Window) {
			tx = 24;
			ty = 5;
		}

		// Each quarter takes column tx, tx+1 or tx+2 for a left edge, the middle or a right edge,
		// and row ty, ty+1 or ty+2 for a top edge, the middle or a bottom edge. Example: a stone
		// wall with nothing to its left and wall above draws its top-left quarter from (24, 3).
		if (!u && !l) {
			rend.drawPiece(px, py, tx + 1, ty + 1);
		} else {
			rend.drawPiece(px, py, (l ? tx : tx + 1), (u ? ty : ty + 1));
		}

		if (!u && !r) {
			rend.drawPiece(px + piece, py, tx + 1, ty + 1);
		} else {
			rend.drawPiece(px + piece, py, (r ? tx + 2 : tx + 1),
					(u ? ty : ty + 1));
		}

		// When there is wall both below and to the left, the bottom-left quarter uses the
		// left-edge piece (tx, ty+1). The bottom-right case mirrors this with tx+2.
		if (!d && !l) {
			if (l)
				rend.drawPiece(px, py + piece, tx + 1, ty + 0);
			else
				rend.drawPiece(px, py + piece, tx + 0, ty + 1);
		} else {
			rend.drawPiece(px, py + piece, (l ? tx : tx + 1), (d ? ty + 2 : ty
					+ 1));
		}
		if (!d && !r) {
			if (r)
				rend.drawPiece(px + piece, py + piece, tx + 1, ty + 0);
			else
				rend.drawPiece(px + piece, py + piece, tx + 2, ty + 1);
		} else {
			rend.drawPiece(px + piece, py + piece, (r ? tx + 2 : tx + 1),
					(d ? ty + 2 : ty + 1));
		}
		if (drawOverlay) {
			rend.enableBlending();
			rend.draw(px, py, 15, 8 + sMod);
			rend.disableBlending();
		}

		if (type == Window) {
			if (d) {
				// px >> 5 and (py >> 5) + 1 are x and y + 1 again. Light is added only when the
				// window's lower side is open and the tile below is not a FloorTile.
				if (!(map.getTile(px >> 5, (py >> 5) + 1) instanceof FloorTile))
					rend.addLight(px, py, Light.WINDOW, 0.5f, 0.5f, 0.5f, 1);
			}
		}
	}

	@Override
	public boolean canUse(Map map, int x, int y, Item item) {
		return item instanceof HammerTool;
	}

	@Override
	public boolean onUse(Map map, int x, int y, Item item) {
		boolean result = false;
		if (item instanceof HammerTool) {
			map.setTile(x, y, Tile.dirt, 0);
			Game.world.player.addItem(new WallItem(type));
			Sounds.hammer.play();
			result = true;
		}
		return result;
	}
}
