/*
 * Holds the game's texts as pairs of strings, German at index 0 and English at index 1, matching
 * the index Game.getLang returns. Most entries name tools, crops, seeds, buildings, animals and
 * trees. The two-level arrays add a first index for a season or a brush colour, and the last
 * entries are dialogue lines. The German text is plain ASCII, with umlauts written as ae, oe and
 * ue and ß written as ss, as in Tuer and Weiss.
 */
package de.seltera.minifarm.lite;

public class Strings
{

  /**
   * Each tool has three tiers: a plain entry, then Green and Gold variants, each a two-language
   * pair.
   */
  public static final String[] axe =
  {"Axt", "Axe"};
  public static final String[] axeGreen =
  {"Stabile Axt", "Better Axe"};
  public static final String[] axeGold =
  {"Goldene Axt", "Golden Axe"};

  public static final String[] can =
  {"Kanne", "Can"};
  public static final String[] canGreen =
  {"Grosse Kanne", "Bigger Can"};
  public static final String[] canGold =
  {"Goldene Kanne", "Golden Can"};

  public static final String[] hammer =
  {"Hammer", "Hammer"};
  public static final String[] hammerGreen =
  {"Stabiler Hammer", "Better Hammer"};
  public static final String[] hammerGold =
  {"Goldener Hammer", "Golden Hammer"};

  public static final String[] hoe =
  {"Hacke", "Hoe"};
  public static final String[] hoeGreen =
  {"Stabile Hacke", "Better Hoe"};
  public static final String[] hoeGold =
  {"Goldene Hacke", "Golden Hoe"};

  public static final String[] pickaxe =
  {"Spitzhacke", "Pickaxe"};
  public static final String[] pickaxeGreen =
  {"Spitzhacke", "Pickaxe"};
  public static final String[] pickaxeGold =
  {"Spitzhacke", "Pickaxe"};

  public static final String[] shovel =
  {"Schaufel", "Shovel"};
  public static final String[] shovelGreen =
  {"Stabile Schaufel", "Better Shovel"};
  public static final String[] shovelGold =
  {"Goldene Schaufel", "Golden Shovel"};

  public static final String[] dirt =
  {"Erde", "Dirt"};
  public static final String[] grass =
  {"Gras", "Grass"};
  public static final String[] sand =
  {"Sand", "Sand"};
  public static final String[] snow =
  {"Schnee", "Snow"};
  public static final String[] stone =
  {"Stein", "Stone"};
  public static final String[] wood =
  {"Holz", "Wood"};

  /**
   * Each crop has a produce name followed by its Seed entry, such as carrot and carrotSeed.
   * Several German produce names are plural, such as Moehren beside the singular Carrot.
   */
  public static final String[] carrot =
  {"Moehren", "Carrot"};
  public static final String[] carrotSeed =
  {"Moehrensamen", "Carrot Seeds"};
  public static final String[] corn =
  {"Mais", "Corn"};
  public static final String[] cornSeed =
  {"Maissamen", "Corn Seeds"};
  public static final String[] cotton =
  {"Baumwolle", "Cotton"};
  public static final String[] cottonSeed =
  {"Baumwollsamen", "Cotton Seeds"};
  public static final String[] onion =
  {"Zwiebeln", "Onion"};
  public static final String[] onionSeed =
  {"Zwiebelsamen", "Onion Seeds"};
  public static final String[] potato =
  {"Kartoffeln", "Potato"};
  public static final String[] potatoSeed =
  {"Kartoffelsamen", "Potato Seeds"};
  public static final String[] pumpkin =
  {"Kuerbisse", "Pumpkin"};
  public static final String[] pumpkinSeed =
  {"Kuerbissamen", "Pumpkin Seeds"};
  public static final String[] radish =
  {"Rettiche", "Radish"};
  public static final String[] radishSeed =
  {"Rettichsamen", "Radish Seeds"};

  public static final String[] grapeRed =
  {"Rote Trauben", "Red Grape"};
  public static final String[] grapeRedSeed =
  {"Rote Traubensamen", "Red Grape Seeds"};
  public static final String[] tomato =
  {"Tomate", "Tomato"};
  public static final String[] tomatoSeed =
  {"Tomatensamen", "Tomato Seeds"};
  public static final String[] grapeYellow =
  {"Gelbe Trauben", "Yellow Grape"};
  public static final String[] grapeYellowSeed =
  {"Gelbe Traubensamen", "Yellow Grape Seeds"};

  public static final String[] wagon =
  {"Verkaufswagen", "Wagon"};
  public static final String[] chest =
  {"Truhe", "Chest"};
  public static final String[] composter =
  {"Komposter", "Composter"};
  public static final String[] workbench =
  {"Werkbank", "Workbench"};
  public static final String[] oven =
  {"Ofen", "Oven"};
  public static final String[] bed =
  {"Bett", "Bed"};

  /**
   * Floors and walls come in the same three materials: wood, stone and sandstone.
   */
  public static final String[] floorWood =
  {"Holzboden", "Floor - Wood"};
  public static final String[] floorStone =
  {"Steinboden", "Floor - Stone"};
  public static final String[] floorSandstone =
  {"Sandsteinboden", "Floor - Sandstone"};

  public static final String[] wallWood =
  {"Holzwand", "Wall - Wood"};
  public static final String[] wallStone =
  {"Steinwand", "Wall - Stone"};
  public static final String[] wallSandstone =
  {"Sandsteinwand", "Wall - Sandstone"};

  public static final String[] door =
  {"Tuer", "Door"};
  
  public static final String[] fence =
  {"Zaun", "Fence"};
  public static final String[] chair =
  {"Stuhl", "Chair"};
  public static final String[] table =
  {"Tisch", "Table"};
  public static final String[] trellis =
  {"Spanier", "Trellis"};
  /**
   * The German text is Laterne, while the English text is Lamp.
   */
  public static final String[] latern =
  {"Laterne", "Lamp"};

  public static final String[] pumpkinLatern =
  {"Kuebrislaterne", "Jack O'Latern"};
  public static final String[] doorFence =
  {"Gartentor", "Fence Door"};

  public static final String[] chicken =
  {"Huhn", "Chicken"};
  public static final String[] cat =
  {"Katze", "Cat"};
  public static final String[] dog =
  {"Hund", "Dog"};
  
  public static final String[] mouse =
  {"Maus", "Mouse"};

  public static final String[] bone =
  {"Knochen", "Bone"};
  public static final String[] fish =
  {"Fisch", "Fish"};

  public static final String[] chickenFood =
  {"Huehnerfutter", "Chickenfood"};
  /**
   * Both egg entries are plural in both languages, unlike most English names here.
   */
  public static final String[] egg =
  {"Eier", "Eggs"};
  public static final String[] easterEgg =
  {"Ostereier", "Easter Eggs"};

  public static final String[] bag =
  {"Rucksack", "Bag"};
  public static final String[] content =
  {"Inhalt", "Contents"};

  public static final String[] youngChicken =
  {"Kueken", "Young Chicken"};
  public static final String[] sheep =
  {"Schaf", "Sheep"};
  public static final String[] cow =
  {"Kuh", "Cow"};

  public static final String[] stool =
  {"Schemel", "Stool"};
  public static final String[] bucket =
  {"Eimer", "Bucket"};
  public static final String[] milk =
  {"Milch", "Milk"};
  
  public static final String[] water =
  {"Wasser", "Water"};
  
  /**
   * dung and compost share the German text Kompost, so only the English entry tells them apart.
   */
  public static final String[] dung =
  {"Kompost", "Dung"};
  
  public static final String[] flowerSeed =
  {"Blumensamen", "Flower Seeds"};
  
  public static final String[] wallWindow =
  {"Fenster", "Window"};

  public static final String[] bush =
  {"Busch", "Bush"};

  public static final String[] bell =
  {"Glocke", "Bell"};
  public static final String[] wool =
  {"Wolle", "Wool"};
  public static final String[] shears =
  {"Schere", "Shears"};
  public static final String[] books =
  {"Buecherregal", "Bookcase"};
  public static final String[] through =
  {"Traenke", "Through"};

  /**
   * Each tree kind has its own pair; apple, cherry and pear below name the fruit of three of them.
   */
  public static final String[] treeLeaf =
  {"Laubbaum", "Leaf Tree"};
  public static final String[] treeApple =
  {"Apfelbaum", "Apple Tree"};
  public static final String[] treeCherry =
  {"Kirschbaum", "Cherry Tree"};
  public static final String[] treePear =
  {"Birnbaum", "Pear Tree"};
  public static final String[] treeFur =
  {"Nadelbaum", "Fur Tree"};
  public static final String[] treePalm =
  {"Palme", "Palm Tree"};

  public static final String[] apple =
  {"Apfel", "Apple"};
  public static final String[] cherry =
  {"Kirsche", "Cherry"};
  public static final String[] pear =
  {"Birne", "Pear"};

  public static final String[] grassSeed =
  {"Grassamen", "Grass Seeds"};
  public static final String[] mushroom =
  {"Pilz", "Mushroom"};

  public static final String[] xmasTree =
  {"Weihnachtsbaum", "XMas Tree"};
  public static final String[] present =
  {"Geschenk", "Present"};

  public static final String[] grain =
  {"Getreide", "Grain"};
  public static final String[] grainSeed =
  {"Getreidesamen", "Grain Seeds"};

  public static final String[] inYear =
  {"im Jahr", "in year"};
  /**
   * Indexed by season first and language second: season[2][1] is Autumn and season[3][0] is
   * Winter.
   */
  public static final String[][] season =
  {
  {"Fruehling", "Spring"},
  {"Sommer", "Summer"},
  {"Herbst", "Autumn"},
  {"Winter", "Winter"}};
  public static final String[] day =
  {"Tag", "Day"};

  /**
   * The start and end pieces form a sentence around a season name: English gives "Can't be planted
   * in Winter!" and German gives "Kann im Winter nicht gepflanzt werden!".
   */
  public static final String[] wrongSeasonStart =
  {"Kann im ", "Can't be planted in "};
  public static final String[] wrongSeasonEnd =
  {" nicht gepflanzt werden!", "!"};
  
  public static final String[] compost =
  {"Kompost", "Compost"};
  
  /**
   * The first index is the colour and the second the language. The eight colours follow the order
   * of Asset.cols, so brush[7][1], Brush: Brown, lines up with the brown colour at cols[7].
   */
  public static final String[][] brush = 
  {
    {"Pinsel: Rot", "Brush: Red"},
    {"Pinsel: Gelb", "Brush: Yellow"},
    {"Pinsel: Gruen", "Brush: Green"},
    {"Pinsel: Blau", "Brush: Blue"},
    {"Pinsel: Weiss", "Brush: White"},
    {"Pinsel: Schwarz", "Brush: Black"},
    {"Pinsel: Violett", "Brush: Violet"},
    {"Pinsel: Braun", "Brush: Brown"}
  };
  
  public static final String[] compass =
  {"Kompass", "Compass"};
  
  /**
   * Dialogue lines are grouped by the prefixes opa, gustav and lilly, each with a suffix such as
   * first, normal, xmas or autumn. Each line is a single string per language with no line breaks
   * inside.
   */
  public static final String[] opa_first =
  {"Hallo Max! Ich freue mich das du mir mit deinen Freunden hier auf der Farm aushelfen willst.", "Hello Max! It's nice of you helping me out on the farm with your friends."};
  public static final String[] opa_normal =
  {"Ich kann dir Tiere besorgen, falls du magst. Allerdings nur in der Vollversion.", "I can sell you some pets for our farm. But only in the paid version of Minifarm."};
  public static final String[] opa_xmas =
  {"Ho Ho Ho! Ich habe hier ein feines Geschenk fuer Dich. Froehliche Weihnachten!", "Ho ho ho! Here, this present is for you. Merry christmas!"};

  public static final String[] gustav_first =
  {"Hi Max! Dein Opa hat eine echt tolle Farm. Brauchst du vielleicht ein paar Werkzeuge?", "Hi Max! This farm is cool! Do you need some more tools?"};
  public static final String[] gustav_normal =
  {"Bei mir kannst du Werkzeuge fuer die Arbeit auf der Farm kaufen. Mehr und bessere Sachen verkaufe ich aber nur in der Vollversion.", "I can sell you tools for your daily farm work. Better tools and other stuff you'll get in paid version."};
  public static final String[] gustav_autumn =
  {"Wenn du mir Kuerbisse bringst, kann ich dir Laternen aus ihnen schnitzen.", "If you give me pumpkins, I can make you pumpkin laterns."};
  
  public static final String[] lilly_first =
  {"Huhu, Max! Danke das ich dich begleiten darf. Ich liebe das Farmleben! Brauchst du vielleicht Saatgut?", "Hi Max! Thanks for letting me help you. Do you need some more seeds?"};
  public static final String[] lilly_normal =
  {"Hi! Wenn du Saatgut kaufen willst, komm einfach zu mir. Oder kaufe die Vollversion fuer mehr.", "Hi! If you like to buy some seeds and plants, just ask me. Or purchase paid version for more plants."};

}
