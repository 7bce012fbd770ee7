/*
 * Follows a crop in a headless game with an empty bag and dry weather. It covers sowing on
 * farmland, growth only on watered days, and rain that waters the plant for the next day. It also
 * covers harvesting with an empty hand, with dung doubling the yield, and seeds refused out of
 * season or off farmland.
 */
package de.seltera.minifarm.lite;

import static de.seltera.minifarm.lite.Headless.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.seltera.minifarm.lite.entity.Player;
import de.seltera.minifarm.lite.item.Inventory;
import de.seltera.minifarm.lite.item.crops.CarrotCrop;
import de.seltera.minifarm.lite.item.seed.CarrotSeed;
import de.seltera.minifarm.lite.item.seed.TomatoSeed;
import de.seltera.minifarm.lite.item.tools.CanTool;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.tile.FarmTile;
import de.seltera.minifarm.lite.tile.PlantTile;
import de.seltera.minifarm.lite.tile.Tile;

class FarmingTest {

  private Player player;
  private Map map;

  @BeforeEach
  void newGame() {
    player = Headless.newGame();
    player.inventory = new Inventory();
    map = Game.world.map;
    // Weather 0 is dry; the rain test sets 1 to water by weather.
    Game.world.time.weather = 0;
  }

  @Test
  void aSeedWateredEachDayGrowsUntilAnEmptyHandHarvestsIt() {
    map.setTile(80, 80, Tile.farm);
    CarrotSeed seeds = (CarrotSeed) new CarrotSeed().setCount(6);
    assertTrue(use(seeds, 80, 80));
    assertEquals(Tile.carrot, map.getTile(80, 80));
    assertEquals(5, seeds.getCount());

    CanTool can = new CanTool();
    for (int day = 1; day <= 5; day++) {
      use(can, 80, 80);
      // Refills the can so that each day's watering has water, whatever one use took.
      can.filled = 6;
      map.updateDay(false);
      // The age rises by one per watered day and reaches 5 after five days, which the dung test
      // shows is ripe for carrots.
      assertEquals(day, PlantTile.getAge(map, 80, 80));
    }
    // The ripe harvest turns the tile to dirt and puts one carrot in the bag.
    use(null, 80, 80);
    assertEquals(Tile.dirt, map.getTile(80, 80));
    assertEquals(1, player.inventory.getCount(new CarrotCrop()));
  }

  @Test
  void aPlantGrowsOnlyOnAWateredDayAndRainWatersIt() {
    map.setTile(80, 80, Tile.carrot);
    // Without water the plant stays at age 0.
    map.updateDay(false);
    assertEquals(0, PlantTile.getAge(map, 80, 80));
    Game.world.time.weather = 1;
    map.updateDay(false); // the rain waters it for the next day
    assertTrue(FarmTile.getWater(map, 80, 80));
    Game.world.time.weather = 0;
    map.updateDay(false);
    assertEquals(1, PlantTile.getAge(map, 80, 80));
    assertFalse(FarmTile.getWater(map, 80, 80));
  }

  @Test
  void dungDoublesTheHarvestAndAnUnripePlantGivesNothing() {
    map.setTile(80, 80, Tile.carrot);
    // Age 4 is one day short of ripe, so the empty hand leaves the plant standing.
    PlantTile.setAge(map, 80, 80, 4);
    use(null, 80, 80);
    assertEquals(Tile.carrot, map.getTile(80, 80));
    PlantTile.setAge(map, 80, 80, 5);
    FarmTile.setDung(map, 80, 80, true);
    use(null, 80, 80);
    assertEquals(2, player.inventory.getCount(new CarrotCrop()));
  }

  @Test
  void aSeedOutOfItsSeasonIsNotSownAndSaysWhy() {
    map.setTile(80, 80, Tile.farm);
    TomatoSeed tomato = new TomatoSeed();
    CarrotSeed carrot = new CarrotSeed();
    Game.world.time.season = 0;
    // In its season the carrot seed has no description; out of season the description contains the
    // Strings.season entry the test picks.
    assertEquals("", carrot.getDesc());
    Game.world.time.season = 1;
    assertTrue(carrot.getDesc().contains(Strings.season[1][1]));
    assertFalse(use(carrot, 80, 80));
    assertTrue(use(tomato, 80, 80));
    assertEquals(Tile.tomato, map.getTile(80, 80));
    // Only farmland takes a seed.
    map.setTile(81, 80, Tile.dirt);
    assertFalse(use(new TomatoSeed(), 81, 80));
  }
}
