/*
 * Grandpa is an NPC named by the game language, with a winter sprite row and a special row on
 * winter day 24. He has no shop, so the second dialog button does nothing. Empty-hand talk shows
 * his first-day text once and then his normal text. updateDay decides each day whether the
 * first-day event is pending.
 */
package de.seltera.minifarm.lite.entity.npcs;

import de.seltera.minifarm.lite.Asset;
import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.entity.Npc;
import de.seltera.minifarm.lite.entity.furniture.Oven;
import de.seltera.minifarm.lite.item.Item;
import de.seltera.minifarm.lite.map.Calendar;
import de.seltera.minifarm.lite.map.Map;
import de.seltera.minifarm.lite.screen.Light;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.dialog.TalkDialog;
import de.seltera.minifarm.lite.utils.Event;

public class Opa extends Npc {

    public Opa() {
        sprite = 3;
        faceSprite = 28;
        // Game.langDE picks the German name; otherwise the English one is used.
        if (Game.langDE) name = "Opa"; else name = "Grandpa";

        favourTarget = Oven.class;
    }

    @Override
    public void render(Renderer rend) {
        int sMod;

        if(Game.world.time.season == Calendar.SEASON_WINTER) sMod = 6;
        else sMod = 0;

        Asset.switchTileset(Asset.TILESET_NPCS_1);

        // sMod is nonzero only in winter, so this applies on day 24 of that season: row 12, e.g.
        // 12 - 3 = 9.
        if(sMod != 0 && Game.world.time.day == 24) sMod = 12 - sprite;

        if(isMoving())
            rend.draw(x, y, facing * animFrameCount + 0 + animFrame, sprite + sMod);
        else
            rend.draw(x, y, facing * animFrameCount + 0, sprite + sMod);

        // The marker shows for XMAS_PRESENT on winter day 24 and, through the second branch, for
        // any event other than NONE.
        if (Game.world.time.season == Calendar.SEASON_WINTER && Game.world.time.day == 24 && event == Event.XMAS_PRESENT)
            rend.drawItem(x + 8, y - 16, 14);
        else if (event != Event.NONE) rend.drawItem(x + 8, y - 16, 14);
        rend.addLight(x, y, Light.CIRCLE_STILL, 1f, 1f, 1f, 1f);
    }

    @Override
    public boolean isUsable() {
        // Reports this NPC as usable in every state.
        return true;
    }

    @Override
    public boolean useItem(Map map, int tx, int ty, Item item) {

        if(item == null)
        {
            if(event == Event.FIRST_DAY) {
                Game.showDialog(new TalkDialog(this, Strings.opa_first[Game.getLang()], faceSprite));
                event = Event.NONE;
            }
	        else Game.showDialog(new TalkDialog(this, Strings.opa_normal[Game.getLang()], faceSprite, true));
        }

        // Returns false whatever is held; only an empty hand triggers a dialog.
        return false;
    }

    @Override
    public void onDialogButton2() {}

    @Override
    public void updateDay(boolean newSeason) {
        super.updateDay(newSeason);

        // FIRST_DAY is set only on day 0 of spring in year 0; every other day clears
        // it, overriding whatever super set.
        if(Game.world.time.season == Calendar.SEASON_SPRING && Game.world.time.day == 0 && Game.world.time.year == 0) {
            event = Event.FIRST_DAY;
        } else {
            event = Event.NONE;
        }
    }

}
