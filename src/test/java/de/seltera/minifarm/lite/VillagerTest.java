/*
 * Checks the villagers of a new world. It covers the talk texts and the item drawn over a villager
 * before the first talk, and the shops that button 2 opens from a talk. It also covers the
 * villagers walking toward their targets, through doors and from the map's edge. talkTo goes
 * through the normal item use with an empty hand, and itemsDrawnBy records a villager's drawItem
 * calls through a proxy Renderer.
 */
package de.seltera.minifarm.lite;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.entity.furniture.Wagon;
import de.seltera.minifarm.lite.entity.furniture.Well;
import de.seltera.minifarm.lite.entity.npcs.Gustav;
import de.seltera.minifarm.lite.entity.npcs.Opa;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.seed.TomatoSeed;
import de.seltera.minifarm.lite.item.tools.ShovelTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.ShoppingDialog;
import de.seltera.minifarm.lite.screen.dialog.TalkDialog;
import de.seltera.minifarm.lite.tile.Tile;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

class VillagerTest {

  private Player player;
  private Map map;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    map = Game.world.map;
  }

  /** The player faces the tile (x, y) from its left and uses an empty hand. */
  private void talkTo(int x, int y) {
    // One tile to the left with facing 2 points at (x, y); the long update ends the action.
    player.setPosition(x - 1, y);
    player.facing = 2;
    player.activeItem = null;
    player.useActiveItem();
    player.update(10f);
  }

  private static List<String> itemsDrawnBy(Npc npc) {
    List<String> items = new ArrayList<>();
    // Only drawItem calls are recorded, as "x,y:sprite"; every other call returns null and draws
    // nothing.
    npc.render((Renderer) Proxy.newProxyInstance(Renderer.class.getClassLoader(), new Class<?>[] {Renderer.class},
        (proxy, method, args) -> {
          if (method.getName().equals("drawItem")) items.add(args[0] + "," + args[1] + ":" + args[2]);
          return null;
        }));
    return items;
  }

  @Test
  void anEmptyHandShowsTheFirstTextOnceThenTheUsualOneAndTheMarkerGoes() {
    Npc opa = (Npc) map.getEntityAt(66, 64);
    // Before the first talk Opa draws one item offset from his tile, 8 pixels in x and 16 in y.
    assertEquals(List.of((66 * 32 + 8) + "," + (64 * 32 - 16) + ":14"), itemsDrawnBy(opa));
    talkTo(66, 64);
    assertEquals(Strings.opa_first[1], ((TalkDialog) Headless.dialog()).text);
    Headless.press(Keys.SPACE);
    assertNull(Headless.dialog());
    // After the first text, that item is no longer drawn.
    assertEquals(List.of(), itemsDrawnBy(opa));
    talkTo(66, 64);
    assertEquals(Strings.opa_normal[1], ((TalkDialog) Headless.dialog()).text);
  }

  @Test
  void button2InTheTalkOpensTheShopWhereBuyingCostsTheGold() {
    Npc lilly = (Npc) map.getEntityAt(62, 64);
    // With event 0 the talk shows the usual text instead of a first one.
    lilly.event = 0;
    player.inventory = new Inventory();
    talkTo(62, 64);
    assertEquals(Strings.lilly_normal[1], ((TalkDialog) Headless.dialog()).text);
    Headless.press(Keys.X);
    assertTrue(Headless.dialog() instanceof ShoppingDialog);
    // The first shop entry is six tomato seeds, and the gold drops from 100 by the price of that
    // stack.
    Headless.press(Keys.SPACE);
    assertEquals(6, player.inventory.getCount(new TomatoSeed()));
    int price = new TomatoSeed().setCount(6).getBuyPrice();
    assertEquals(100 - price, player.gold);

    // One gold short, the purchase is refused and nothing changes.
    player.gold = price - 1;
    Headless.press(Keys.SPACE);
    assertEquals(6, player.inventory.getCount(new TomatoSeed()));
    assertEquals(price - 1, player.gold);

    // Gustav sells the tools and goods.
    Headless.press(Keys.X);
    // Found by class as well as by tile.
    Npc gustav = (Npc) map.getEntityAt(Gustav.class, 64, 62);
    gustav.event = 0;
    talkTo(64, 62);
    Headless.press(Keys.X);
    player.gold = 1000;
    // Gustav's first entry is the shovel.
    Headless.press(Keys.SPACE);
    assertEquals(1, player.inventory.getCount(new ShovelTool()));
    assertEquals(1000 - new ShovelTool().getBuyPrice(), player.gold);
  }

  @Test
  void villagersWanderTowardTheirPlacesEvenFromTheMapsEdgeAndOpenDoors() {
    List<String> start = new ArrayList<>(), now = new ArrayList<>();
    for (int i = 0; i < map.entities.size(); i++)
      start.add(map.entities.get(i).x + "," + map.entities.get(i).y);
    // 1500 frames of 0.1 s, that is 150 seconds of game time.
    Headless.delta = 0.1f;
    Headless.frames(1500);
    for (int i = 0; i < map.entities.size(); i++) {
      now.add(map.entities.get(i).x + "," + map.entities.get(i).y);
      if (map.entities.get(i) instanceof Npc) {
        Npc npc = (Npc) map.entities.get(i);
        // Lilly's wagon stands in the village; Opa's oven and Gustav's workbench do not yet.
        assertEquals(npc.favourTarget == Wagon.class ? Wagon.class : Well.class, npc.path.target.getClass());
      }
    }
    // At least one entity moved.
    assertNotEquals(start, now);

    // A closed door over dirt.
    map.setTile(80, 80, Tile.door, Tile.dirt.id);
    assertFalse(Tile.door.canEnter(map, 80, 80, player));
    for (int i = 0; i < map.entities.size(); i++)
      if (map.entities.get(i) instanceof Opa) {
        Npc opa = (Npc) map.entities.get(i);
        // Checking a villager against the door also opens it, as the tile check after the loop
        // shows.
        assertTrue(Tile.door.canEnter(map, 80, 80, opa));
        // From the map's first column Opa's path still leads right, toward the well.
        opa.setPosition(0, 66);
        // 2 is the step to the right, the same facing that talkTo uses.
        assertEquals(2, opa.path.stepTowards(opa));
      }
    assertEquals(Tile.doorOpen, map.getTile(80, 80));
  }
}
