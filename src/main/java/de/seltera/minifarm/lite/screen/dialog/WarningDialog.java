/*
 * Shows a full-screen dialog with a red frame and a wrapped message, and reports the user's choice
 * to a WarningEvent callback along with the id it was built with. resize fills the screen less one
 * 16-pixel cell per side and splits the text into message lines, render prints them, and update
 * calls onOK for button1 and onCancel for button2.
 */
package de.seltera.minifarm.lite.screen.dialog;

import com.badlogic.gdx.graphics.Color;

import de.seltera.minifarm.lite.input.Input;
import de.seltera.minifarm.lite.screen.Renderer;
import de.seltera.minifarm.lite.screen.widget.Hud;

public class WarningDialog extends Dialog {


    private WarningEvent event = null;

   
    private int id = 0;
    public String text = null;

    public WarningDialog(WarningEvent event, int id, String t) {
        this.event = event;
        this.id = id;
        this.text = t;
        fullScreen = true;
    }

    @Override
    public void show() {
        Input.resetInput();
        Hud.iconAction = Hud.BUTTON_OK;
        Hud.iconMenu = Hud.BUTTON_CANCEL;
    }

    /**
     * Dark red used as the frame background.
     */
    private static final Color RED = new Color(0.5f, 0, 0, 0);

    @Override
    public void render(Renderer rend) {

        // default settings
        super.render(rend);

        // frame
        bgColor.set(RED);
        drawFrame(0, 0, w, h);

        // message
        if (messageLines > 0) {
            setColor(WHITE);
            for (int i = 0; i < messageLines; i++) {
                drawString(message[i], 1, 1 + i);
            }
        }

    }

    @Override
    public void update() {
        super.update();

        // wait for keys
        if (Input.inputAccept) {

            // exit
            if (Input.button2.pressed) {
                // Without an event the buttons have no effect here.
                if (event != null) {
                    event.onCancel(id);
                }

                // click ok
            } else if (Input.button1.pressed) {
                if (event != null) {
                    event.onOK(id);
                }
            }

        }

    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // For gui_w 640: w = 38 cells and x = 320 - 304 = 16, one cell from the left edge.
        w = (gui_w / 16) - 2;
        h = (gui_h / 16) - 2;
        x = (gui_w/2) - (w*16)/2;
        y = (gui_h/2) - (h*16)/2;

        // Wraps to w - 3 characters, leaving room for the frame cells around the text.
        splitMessage(text, w-2-1);
    }
}
