/*
 * Draws one frame of the game, updates input and world per tick, and holds the lightmap and
 * message queue. resize must run before render, because it sets the logical size w and h, the
 * visible tile counts and the lightmap frame buffer. In render the order is: terrain, entities,
 * player, weather, lightmap, GUI, then HUD. Tiles and entities may call addLight while they draw,
 * filling the light pool that updateLightmap then paints. The drawGUI and drawHUD flags decide how
 * the draw methods convert coordinates: world coordinates are flipped and shifted by the camera
 * offset, GUI coordinates are flipped against Dialog.gui_h, and in HUD mode drawPiece passes them
 * through unchanged.
 */
package de.seltera.minifarm.lite.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.Array;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.entity.Entity;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.screen.dialog.Dialog;
import de.seltera.minifarm.lite.screen.dialog.WarningDialog;
import de.seltera.minifarm.lite.screen.dialog.WarningEvent;
import de.seltera.minifarm.lite.screen.widget.Hud;
import de.seltera.minifarm.lite.utils.Debug;
import de.seltera.minifarm.lite.utils.Direction;

public class Screen implements Renderer, WarningEvent {
	public int w, h;
	/**
	 * The number of screen pixels per logical pixel, chosen in resize. w and h are the window size
	 * divided by it.
	 */
	public float scale = 2f;
	/**
	 * The number of 32-pixel tiles needed to cover w and h, rounded up.
	 */
	private int viewW, viewH;
	public boolean drawGUI = false;
	public boolean drawHUD = false;
	/**
	 * The camera scroll in world pixels, set by updateOffset and reset to zero for the GUI pass.
	 */
	private int xOffset, yOffset;
	public float messageMaxTime = 2f;
	/**
	 * Counts down only while messages are queued. The head message fades with the alpha
	 * messageTimer / messageMaxTime.
	 */
	public float messageTimer = messageMaxTime;
	/**
	 * These are parallel queues that are added to and removed from together. A negative sprite
	 * index means the message is shown as text with no icon.
	 */
	public Array<Integer> messages = new Array<Integer>();
	public Array<String> messagesText = new Array<String>();
	public static final int maxLights = 200;
	/**
	 * A preallocated pool reused every frame. Because addLight requires numLights < maxLights - 1,
	 * at most 199 lights are stored per frame.
	 */
	Light[] lights = new Light[maxLights];
	int numLights;
	/**
	 * The lightmap target, sized w by h in resize. The region is flipped vertically so the texture
	 * lines up with the scene when drawn.
	 */
	FrameBuffer frameBuffer;
	TextureRegion frameBufferRegion;
	
	public Screen() {
		for (int i = 0; i < maxLights; i++) {
			lights[i] = new Light();
		}
	}
	
	public void render() {
		updateOffset();
		// These are the first visible tile column and row. For example, xOffset 70 gives xo = 2.
		// The loops below run up to viewW + xo inclusive so that a partly visible tile at the far
		// edge is still drawn.
		int xo = this.xOffset / 32;
		int yo = this.yOffset / 32;
		
		// Lights are re-registered every frame by the tiles and entities drawn below, so the pool
		// is emptied first.
		numLights = 0;
		drawGUI = false;
		drawHUD = false;
		
		Asset.switchTileset(Asset.TILESET_TERRAIN);
		// Terrain tiles are drawn without blending in the logical w by h projection. Entities are
		// drawn afterwards with blending enabled.
		disableBlending();
		Game.batch.getProjectionMatrix().setToOrtho2D(0, 0, w, h);
		
		Game.batch.begin();

		for (int y = yo; y <= viewH + yo; y++) {
			for (int x = xo; x <= viewW + xo; x++) {
				Game.world.map.getTile(x, y).render(this, Game.world.map, x, y);
				if (Game.world.npc != null) {
					Game.batch.setColor(1f, 1f, 1f, 1f);
				}
			}
		}
		
		Game.batch.end();

		Asset.switchTileset(Asset.TILESET_OBJECTS);
		enableBlending();
		Game.batch.begin();
		
		for (int i = 0; i < Game.world.map.entities.size(); i++) {
			Entity e = Game.world.map.entities.get(i);
			// The player is skipped here and drawn after all entities from the npcs tileset, so it
			// stays on top.
			if (!(e instanceof Player)) {
				// A world-pixel cull: an entity is drawn only if its x and y fall within the
				// visible tile span, including the extra edge tile.
				if (xo * 32 <= e.x && e.x <= (viewW + xo) * 32 && yo * 32 <= e.y && e.y <= (viewH + yo) * 32) {
					e.render(this);
				}
			}
		}

		Asset.switchTileset(Asset.TILESET_NPCS_1);
		Game.world.player.render(this);
		
		Game.batch.end();
		
		// The weather overlay covers every visible tile, using column 7 of the lights tileset for
		// snow and column 6 for rain. x << 5 equals x * 32.
		if (Game.world.time.isRaining()) {
			Game.batch.begin();
			Asset.switchTileset(Asset.TILESET_LIGHTS);
			for (int y = yo; y <= viewH + yo; y++) {
				for (int x = xo; x <= viewW + xo; x++) {
					if (Game.world.time.isSnowing())
						drawWeather(x << 5, y << 5, 7, 1);
					else
						drawWeather(x << 5, y << 5, 6, 1);
				}
			}
			Game.batch.end();
		}
		
		// The lightmap is skipped at full daylight, where it would multiply the scene by 1.
		// addLight also ignores lights in that case.
		if (Game.world.time.dayColor != 1f) {
			updateLightmap();
			drawLightmap();
		}
		
		// The rest of render draws in GUI space with the camera offset cleared.
		drawGUI = true;
		
		setOffset(0, 0);
		Game.batch.setColor(1f, 1f, 1f, 1f);
		Game.batch.getProjectionMatrix().setToOrtho2D(0, 0, Dialog.gui_w, Dialog.gui_h);
	
		Game.batch.begin();

		// Bildschirmgebundene elemente
		Asset.switchTileset(Asset.TILESET_GUI);
		
		// Tag
		draw(Dialog.gui_w - 32 - 4, 4, 0, 4);
		// The season icon is drawn over the base frame at column 0, row 4, by using column season
		// + 1.
		draw(Dialog.gui_w - 32 - 4, 4, Game.world.time.season + 1, 4);
		// The day number is drawn twice: first in black, shifted 2 pixels, as a shadow, then in
		// white. A single digit starts 16 pixels further right so it stays right-aligned.
		if (Game.world.time.day < 10) {
			Game.batch.setColor(0f, 0f, 0f, 1f);
			Font.draw("" + Game.world.time.day, this, Dialog.gui_w - 16 - 4 + 2, 40);
			Game.batch.setColor(1f, 1f, 1f, 1f);
			Font.draw("" + Game.world.time.day, this, Dialog.gui_w - 16 - 4, 38);
		} else {
			Game.batch.setColor(0f, 0f, 0f, 1f);
			Font.draw("" + Game.world.time.day, this, Dialog.gui_w - 32 - 4 + 2, 40);
			Game.batch.setColor(1f, 1f, 1f, 1f);
			Font.draw("" + Game.world.time.day, this, Dialog.gui_w - 32 - 4, 38);
		}
			
		// Zeiteiste
		int barX = Dialog.gui_w / 2 - 88;
		drawPiece(barX, 0, 0, 7);
		barX += 16;
		for (int i = 0; i < 9; i++) {
			if (i + 1 <= Game.world.time.timePerc)
				drawPiece(barX, 0, 1, 7);
			else
				drawPiece(barX, 0, 2, 7);
			barX += 16;
		}
		drawPiece(barX, 0, 3, 7);
		
		// Message einbauen
		float mc = 1f;
		// In winter the message text is drawn black.
		if (Game.world.time.season == Calendar.SEASON_WINTER)
			mc = 0f;
		// Up to three queued messages are stacked downward, one 16-pixel row apart. Only the head
		// message uses the fading alpha.
		if (messages.size > 0) {
			float c = 1f;
			int mCount = 3;
			if (messages.size < mCount)
				mCount = messages.size;
			for (int i = 0; i < mCount; i++) {
				if (i == 0) {
					c = messageTimer / messageMaxTime;
					Game.batch.setColor(mc, mc, mc, c);
				}
				if (messages.get(i) >= 0) {
					// (length + 2) * 8 is half the width of the text plus two 16-pixel cells (a
					// gap and the icon), so the text and icon are centred together.
					int mx = Dialog.gui_w / 2 - (messagesText.get(i).length() + 2) * 8;
					Font.draw(messagesText.get(i), this, mx, Dialog.gui_h / 2 - (i + 3) * 16);
					if (i == 0)
						Game.batch.setColor(1f, 1f, 1f, c);
					else
						Game.batch.setColor(1f, 1f, 1f, 1f);
					Asset.switchTileset(Asset.TILESET_ITEMS);
					// The icon is a half-size tile from the items tileset, placed one glyph after
					// the text; the font tileset is restored afterwards.
					drawSmall(mx + (messagesText.get(i).length() + 1) * 16, Dialog.gui_h / 2 - (i + 4) * 16, messages.get(i));
					Asset.switchTileset(Asset.TILESET_GUI);
				} else {
					int mx = Dialog.gui_w / 2 - (messagesText.get(i).length()) * 8;
					Font.draw(messagesText.get(i), this, mx, Dialog.gui_h / 2 - (i + 3) * 16);
					if (i == 0)
						Game.batch.setColor(1f, 1f, 1f, c);
					else
						Game.batch.setColor(1f, 1f, 1f, 1f);
				}
				// The colour is reset after each message so the next one starts at full alpha.
				Game.batch.setColor(mc, mc, mc, 1f);
			}
		}
		
		Game.batch.end();
		Game.batch.setColor(1f, 1f, 1f, 1f);
		// The projection switches to real window pixels, and the HUD below is drawn with raw
		// coordinates.
		Game.batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()); // Bildschirm Koordinaten statt Fenster
		Game.batch.begin();
		
		// Bildschirmgebundene elemente ENDE
		Game.batch.end();
		
		drawGUI = false;
		// With drawHUD set, drawPiece no longer flips or offsets coordinates. drawTile never does.
		drawHUD = true;
		
		// HUD
		if (Game.world.player.activeItem != null) {
			Game.batch.begin();
			Asset.switchTileset(Asset.TILESET_ITEMS);
			// The item sprite is stretched to fill the attack button inside its border.
			drawTile(Hud.rAttack.x + Hud.BUTTON_BORDER, Hud.rAttack.y + Hud.BUTTON_BORDER, Game.world.player.activeItem.getSprite(), Hud.rAttack.w - Hud.BUTTON_BORDER * 2, Hud.rAttack.h - Hud.BUTTON_BORDER * 2);
			String c = Game.world.player.activeItem.getMini();
			if (c != null) {
				Asset.switchTileset(Asset.TILESET_GUI);
				// The short label is right-aligned inside the button, at 16 pixels per character.
				Font.draw(c, this, Hud.rAttack.x + Hud.rAttack.w - Hud.BUTTON_BORDER - c.length() * 16, Hud.rAttack.y + Hud.BUTTON_BORDER);
			}
			Game.batch.end();
		}
	}
	
	/**
	 * Draws at raw batch coordinates with no flip or camera offset. The index is split into 16
	 * columns per row, and the colour is forced to opaque white.
	 */
	protected void drawTile(int x, int y, int tileIndex) {
		drawTile(x, y, tileIndex % 16, tileIndex / 16, 32, 32);
	}
	
	protected void drawTile(int x, int y, int tileIndex, int pw, int ph) {
		drawTile(x, y, tileIndex % 16, tileIndex / 16, pw, ph);
	}
	
	protected void drawTile(int x, int y, int px, int py, int pw, int ph) {
		Game.batch.setColor(1f, 1f, 1f, 1f);
		Game.batch.draw(Asset.tileset.tile[py][px], x, y, pw, ph);
	}
	
	/**
	 * One tick: update the world, read input, advance the message queue, then update the player.
	 */
	public void update() {
		float dt = Gdx.graphics.getDeltaTime();
		
		Game.world.update(dt);
		
		// Input is read only when the player is not moving. The else-if chain allows one action
		// per tick, in the order left, right, up, down, use item, inventory, back.
		if (!Game.world.player.isMoving() && Input.inputAccept) {
			if (Input.left.pressed)
				Game.world.player.moveTo(Direction.LEFT);
			else if (Input.right.pressed)
				Game.world.player.moveTo(Direction.RIGHT);
			else if (Input.up.pressed)
				Game.world.player.moveTo(Direction.UP);
			else if (Input.down.pressed)
				Game.world.player.moveTo(Direction.DOWN);
			else if (Input.button1.pressed)
				Game.world.player.useActiveItem();
			else if (Input.button2.pressed)
				Game.world.player.openInventory();
			else if (Input.back.pressed)
			{
				// Back opens a confirmation dialog with id 0, which onOK and onCancel below
				// handle.
				if (Game.langDE)
					Game.showDialog(new WarningDialog(this, 0, "Willst du das Spiel wirklich beenden?"));
				else
					Game.showDialog(new WarningDialog(this, 0, "Would you like to quit your game?"));
			}
		}
				
		if (messages.size > 0) {
			messageTimer -= dt;
			// When the head message's time runs out, it is removed from both queues so they stay
			// aligned, and the timer restarts for the next message.
			if (messageTimer < 0) {
				messageTimer = messageMaxTime;
				messages.removeIndex(0);
				messagesText.removeIndex(0);
			}
		}
		
		Game.world.player.update(dt);
	}
	
	/**
	 * Chooses the scale from the window width: above 800 gives 3, up to 320 gives 1.4, up to 480
	 * gives 1.8, and anything else gives 2. For example, 1280 × 720 gives scale 3, w = 426, h =
	 * 240, viewW = (426 + 31) / 32 = 14 and viewH = 8.
	 */
	public void resize(int width, int height) {
		Debug.log(this, "-> resize()");
		if (width > 800) {
			scale = 3f;
		} else {
			if (width <= 320) {
				scale = 1.4f;
			} else if (width <= 480) {
				scale = 1.8f;
			} else {
				scale = 2f;
			}
		}
		w = (int) (width / scale);
		h = (int) (height / scale);
		viewW = ((w + 32 - 1) / 32); // Vollständige angezeigte Tiles
		viewH = ((h + 32 - 1) / 32);
		// The old frame buffer is released before a new one is made at the new logical size.
		if (frameBuffer != null)
			frameBuffer.dispose();
		frameBuffer = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
		frameBufferRegion = new TextureRegion(frameBuffer.getColorBufferTexture());
		frameBufferRegion.flip(false, true);
	}
	
	public void clearLightmap(float r, float g, float b, float a) {
		Gdx.gl20.glClearColor(r, g, b, a);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
	
	/**
	 * Clears the buffer to the grey level dayColor, then adds the lights with additive blending
	 * (SRC_ALPHA, ONE) so each one brightens the darkness. The player always gets a circle light.
	 * Each four-tile light covers from x - 16 to x + 48, which centres it on the 32-pixel tile at
	 * x. The blend function set here stays in effect until drawLightmap restores it, so the two
	 * must run together, in this order.
	 */
	public void updateLightmap() {
		// Each flicker frame spans two tile columns, so the frame index is doubled.
		int frame = Game.flickerFrame * 2;
		float dayColor = Game.world.time.dayColor;
		
		Asset.switchTileset(Asset.TILESET_LIGHTS);
		
		frameBuffer.begin();
		clearLightmap(dayColor, dayColor, dayColor, 0f);
		Game.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		Game.batch.begin();
		Game.batch.setColor(1f, 1f, 1f, 1f);
		draw(Game.world.player.x - 16, Game.world.player.y - 16, 0, 1);
		draw(Game.world.player.x + 16, Game.world.player.y - 16, 1, 1);
		draw(Game.world.player.x - 16, Game.world.player.y + 16, 0, 2);
		draw(Game.world.player.x + 16, Game.world.player.y + 16, 1, 2);
		
		for (int i = 0; i < numLights; i++) {
			Game.batch.setColor(lights[i].r, lights[i].g, lights[i].b, lights[i].a);
			switch (lights[i].type) {
			case Light.CIRCLE_FLICKER:
				draw(lights[i].x - 16, lights[i].y - 16, frame + 0, 1);
				draw(lights[i].x + 16, lights[i].y - 16, frame + 1, 1);
				draw(lights[i].x - 16, lights[i].y + 16, frame + 0, 2);
				draw(lights[i].x + 16, lights[i].y + 16, frame + 1, 2);
				break;
			case Light.CIRCLE_STILL:
				draw(lights[i].x - 16, lights[i].y - 16, 0, 1);
				draw(lights[i].x + 16, lights[i].y - 16, 1, 1);
				draw(lights[i].x - 16, lights[i].y + 16, 0, 2);
				draw(lights[i].x + 16, lights[i].y + 16, 1, 2);
				break;
			case Light.SQUARE:
				draw(lights[i].x, lights[i].y, 2, 0);
				break;
			case Light.DOOR_H:
				draw(lights[i].x - 16, lights[i].y - 16, 0, 3);
				draw(lights[i].x + 16, lights[i].y - 16, 1, 3);
				draw(lights[i].x - 16, lights[i].y + 16, 0, 4);
				draw(lights[i].x + 16, lights[i].y + 16, 1, 4);
				break;
			case Light.DOOR_V:
				draw(lights[i].x - 16, lights[i].y - 16, 2, 3);
				draw(lights[i].x + 16, lights[i].y - 16, 3, 3);
				draw(lights[i].x - 16, lights[i].y + 16, 2, 4);
				draw(lights[i].x + 16, lights[i].y + 16, 3, 4);
				break;
			case Light.WINDOW:
				draw(lights[i].x, lights[i].y + 16, 3, 0);
				break;
			case Light.WINDOW_R:
				draw(lights[i].x, lights[i].y, 4, 0);
				break;
			case Light.WINDOW_L:
				draw(lights[i].x, lights[i].y, 5, 0);
				break;
			case Light.WINDOW_LR:
				draw(lights[i].x, lights[i].y, 6, 0);
				break;
			case Light.OVEN:
				draw(lights[i].x - 16, lights[i].y - 16, 4, 3);
				draw(lights[i].x + 16, lights[i].y - 16, 5, 3);
				draw(lights[i].x - 16, lights[i].y + 16, 4, 4);
				draw(lights[i].x + 16, lights[i].y + 16, 5, 4);
				break;
			}
		}
	
		Game.batch.end();
		
		Game.batch.setColor(1f, 1f, 1f, 1f);
		frameBuffer.end();
		Gdx.gl.glColorMask(true, true, true, true);
	}
	
	/**
	 * The blend (DST_COLOR, ZERO) multiplies the scene by the lightmap. An unlit pixel with
	 * dayColor 0.3 keeps 30% of its colour. Afterwards the usual alpha blending is restored.
	 */
	public void drawLightmap() {
		Game.batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ZERO);
		Game.batch.setColor(1f, 1f, 1f, 1f);
		Game.batch.begin();
		Game.batch.draw(frameBufferRegion, 0, 0);
		Game.batch.end();
		Game.batch.setColor(1f, 1f, 1f, 1f);
		Game.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public void draw(int x, int y, int tileIndex) {
		draw(x, y, tileIndex % 16, tileIndex / 16);
	}
	
	@Override
	public void draw(int x, int y, int tileIndexX, int tileIndexY) {
		// In world mode, y is flipped (world y grows downward, batch y upward) and the camera
		// offset is applied. For example, with h = 240, y = 64 and yOffset = 32, the result is 240
		// - 64 - 32 + 32 = 176.
		if (!drawGUI) {
			y = h - y - 32;
			x -= xOffset;
			y += yOffset;
		} else {
			y = Dialog.gui_h - y - 32;
		}
		Game.batch.draw(Asset.tileset.tile[tileIndexY][tileIndexX], x, y);
	}
	
	public void drawWeather(int x, int y, int tileIndexX, int tileIndexY) {
		if (!drawGUI) {
			y = h - y - 32;
			x -= xOffset;
			y += yOffset;
		} else {
			y = Dialog.gui_h - y - 32;
		}
		// Samples a 32 × 32 window at pixel column tileIndexX * 32. The window's top starts 31 -
		// weather_tick pixels into row tileIndexY, so it slides as the tick changes.
		Game.batch.draw(Asset.tileset.texture, x, y, tileIndexX << 5, (tileIndexY << 5) + (31 - (int) Game.world.time.weather_tick), 32, 32);
	}
	

	public void drawSmall(int x, int y, int tileIndex) {
		drawSmall(x, y, tileIndex % 16, tileIndex / 16);
	}

	/**
	 * Draws a full tile scaled down to 16 × 16 pixels. The y flip still uses the 32-pixel tile
	 * height.
	 */
	public void drawSmall(int x, int y, int tileIndexX, int tileIndexY) {
		if (!drawGUI) {
			y = h - y - 32;
			x -= xOffset;
			y += yOffset;
		} else {
			y = Dialog.gui_h - y - 32;
		}
		Game.batch.draw(Asset.tileset.tile[tileIndexY][tileIndexX], x, y, 16, 16);
	}
	
	@Override
	public void drawPiece(int x, int y, int tileIndex) {
		drawPiece(x, y, tileIndex % 32, tileIndex / 32);
	}
	
	@Override
	public void drawPiece(int x, int y, int tileIndexX, int tileIndexY) {
		if (drawGUI) {
			y = Dialog.gui_h - y - 16;
		} else if (!drawHUD) {
			y = h - y - 16;
			x -= xOffset;
			y += yOffset;
		}
		Game.batch.draw(Asset.tileset.tileSmall[tileIndexY][tileIndexX], x, y);
	}
	
	@Override
	public void drawItem(int x, int y, int tileIndex) {
		drawItem(x, y, tileIndex % 16, tileIndex / 16);
	}
	
	@Override
	public void drawItem(int x, int y, int tileIndexX, int tileIndexY) {
		if (!drawGUI) {
			y = h - y - 16;
			x -= xOffset;
			y += yOffset;
		} else {
			y = Dialog.gui_h - y - 16;
		}
		Game.batch.draw(Asset.tileset.tile[tileIndexY][tileIndexX], x, y, 16, 16);
	}
	
	public void setOffset(int xOffset, int yOffset) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	/**
	 * Centres the camera on the middle of the player's 32-pixel tile, then clamps it so the view
	 * stays within the map's pixel bounds. The upper clamp runs last.
	 */
	public void updateOffset() {
		int xScroll = Game.world.player.x - w / 2 + 16;
		int yScroll = Game.world.player.y - h / 2 + 16;
		
		if (xScroll < 0) xScroll = 0;
		if (yScroll < 0) yScroll = 0;
		if (xScroll > Game.world.map.w * 32 - w) xScroll = Game.world.map.w * 32 - w;
		if (yScroll > Game.world.map.h * 32 - h) yScroll = Game.world.map.h * 32 - h;
		setOffset(xScroll, yScroll);
	}

	@Override
	public void addLight(int x, int y, int type) {
		addLight(x, y, type, 1f, 1f, 1f, 1f);
	}
	
	@Override
	public void addLight(int x, int y, int type, float r, float g, float b, float a) {
		// Lights are ignored at full daylight and once the pool is full. Extra lights are dropped
		// silently.
		if (Game.world.time.dayColor == 1f) return;
		if (numLights < maxLights - 1) {
			lights[numLights].x = x;
			lights[numLights].y = y;
			lights[numLights].type = type;
			lights[numLights].r = r;
			lights[numLights].g = g;
			lights[numLights].b = b;
			lights[numLights].a = a;
			numLights++;
		}
	}
	
	@Override
	public void addMessage(Item item) {
		addMessage(item.getSprite());
	}
	
	@Override
	public void addMessage(int sprite) {
		messages.add(sprite);
		messagesText.add("+1");
	}

	@Override
	public void addMessage(Item item, String text) {
		addMessage(item.getSprite(), text);
	}

	@Override
	public void addMessage(int sprite, String text) {
		messages.add(sprite);
		messagesText.add(text);
	}
	
	@Override
	public void enableBlending() {
		if (!Game.batch.isBlendingEnabled())
			Game.batch.enableBlending();
	}
	
	@Override
	public void disableBlending() {
		if (Game.batch.isBlendingEnabled())
			Game.batch.disableBlending();
	}

	@Override
	public void onOK(int id) {
		if (id == 0)
			Game.stopGame();
	}

	@Override
	public void onCancel(int id) {
		if (id == 0)
			Game.showDialog(null);
	}
	
}
