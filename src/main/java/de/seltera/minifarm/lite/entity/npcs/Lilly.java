/*
 * Lilly is an NPC drawn with a season-dependent sprite row and a marker while an event is pending.
 * Empty-hand talk shows her first-day text once and then her normal text. The dialog's second
 * button opens the plant shop, which has different stock from year 1 on.
 */
package de.seltera.minifarm.lite.entity.npcs;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.entity.furniture.Wagon;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.ShoppingDialog;
import de.seltera.minifarm.lite.screen.dialog.TalkDialog;
import de.seltera.minifarm.lite.utils.Event;

public class Lilly extends Npc {

    public Lilly() {
        sprite = 4;
        faceSprite = 44;
        name = "Lilly";

        favourTarget = Wagon.class;
    }

    @Override
    public void render(Renderer rend) {
        int sMod;

        // Winter alone gives a shift of 6, e.g. sprite 4 is drawn from row 10.
        if(Game.world.time.season == Calendar.SEASON_WINTER) sMod = 6;
        else sMod = 0;

        Asset.switchTileset(Asset.TILESET_NPCS_1);

        // Spring replaces the winter shift: sMod = 13 - sprite, e.g. 13 - 4 = 9, drawing row
        // 13.
        if(Game.world.time.season == Calendar.SEASON_SPRING) {
            sMod = 13 - sprite;
        }

        // A moving NPC steps animFrame through the frames of its facing, while a standing one
        // stays on the first frame.
        if(isMoving())
            rend.draw(x, y, facing * animFrameCount + 0 + animFrame, sprite + sMod);
        else
            rend.draw(x, y, facing * animFrameCount + 0, sprite + sMod);

        // A marker is drawn above the head for any pending event.
        if(event != Event.NONE) rend.drawItem(x + 8, y-16, 14);
        rend.addLight(x, y, Light.CIRCLE_STILL, 1f, 1f, 1f, 1f);
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        // Only an empty hand starts a talk; FIRST_DAY is cleared after its first showing.
        if(item == null)
        {
            if(event == Event.FIRST_DAY) {
                Game.showDialog(new TalkDialog(this, Strings.lilly_first[Game.getLang()], faceSprite));
                event = Event.NONE;
            }
            else Game.showDialog(new TalkDialog(this, Strings.lilly_normal[Game.getLang()], faceSprite, true));
        }

        // Returns false in every case.
        return false;
    }

    @Override
    public void onDialogButton2() {
        // Year 0 uses shopPlants; any later year uses shopPlants2.
        if (Game.world.time.year == 0)
            Game.showDialog(new ShoppingDialog(Game.world.shopPlants));
        else
            Game.showDialog(new ShoppingDialog(Game.world.shopPlants2));
    }

}
