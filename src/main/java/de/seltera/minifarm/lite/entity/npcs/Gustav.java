/*
 * Gustav is an NPC whose talk and shop depend on the calendar. render picks a season-dependent
 * sprite row and shows a marker while an event is pending. Talking with an empty hand shows a
 * one-off event text or the normal text, and the dialog's second button opens a shop that changes
 * after the first year. Each new day clears the event.
 */
package de.seltera.minifarm.lite.entity.npcs;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.entity.furniture.Workbench;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.ShoppingDialog;
import de.seltera.minifarm.lite.screen.dialog.TalkDialog;
import de.seltera.minifarm.lite.utils.Event;

public class Gustav extends Npc {

    public Gustav() {
        sprite = 5;
        faceSprite = 60;
        name = "Gustav";

        // Links this NPC to the Workbench class through the favourTarget field of Npc.
        favourTarget = Workbench.class;
    }

    @Override
    public void render(Renderer rend) {
        int sMod;

        // Winter shifts the sprite row by 6.
        if(Game.world.time.season == Calendar.SEASON_WINTER) sMod = 6;
        else sMod = 0;

        Asset.switchTileset(Asset.TILESET_NPCS_1);

        // Checked after the winter case, so summer always wins: sMod = 14 - sprite, e.g. 14 -
        // 5 = 9, drawing row 14.
        if(Game.world.time.season == Calendar.SEASON_SUMMER) {
            sMod = 14 - sprite;
        }

        // Moving adds animFrame to the facing column, e.g. facing 2 with 4 frames and frame 1
        // gives column 9; standing stays on the first frame of the facing.
        if(isMoving())
            rend.draw(x, y, facing * animFrameCount + 0 + animFrame, sprite + sMod);
        else
            rend.draw(x, y, facing * animFrameCount + 0, sprite + sMod);

        // Any event but NONE shows the marker icon above the head.
        if(event != Event.NONE) rend.drawItem(x + 8, y-16, 14);
        rend.addLight(x, y, Light.CIRCLE_STILL, 1f, 1f, 1f, 1f);

    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        if(item == null)
        {
            // FIRST_DAY and PUMPKINS are one-off talks; event is cleared so the next talk falls back
            // to the normal text.
            if(event == Event.FIRST_DAY) {
                Game.showDialog(new TalkDialog(this, Strings.gustav_first[Game.getLang()], faceSprite));
                event = Event.NONE;
            }
            else if(event == Event.PUMPKINS) {
                Game.showDialog(new TalkDialog(this, Strings.gustav_autumn[Game.getLang()], faceSprite));
                event = Event.NONE;
            }
            else Game.showDialog(new TalkDialog(this, Strings.gustav_normal[Game.getLang()], faceSprite, true));
        }

        // Always returns false, whatever item is held, and any held item is ignored.
        return false;
    }

    @Override
    public void onDialogButton2() {
        // Year 0 opens shopStuff; every later year opens shopStuff2.
        if (Game.world.time.year == 0)
            Game.showDialog(new ShoppingDialog(Game.world.shopStuff));
        else
            Game.showDialog(new ShoppingDialog(Game.world.shopStuff2));
    }

    @Override
    public void updateDay(boolean newSeason) {
        super.updateDay(newSeason);

        // Cleared after super.updateDay, so no event set by the base class carries into the new
        // day.
        event = Event.NONE;
    }

}
