/*
 * Callback for WarningDialog: onOK or onCancel receives the id given to the dialog.
 */
package de.seltera.minifarm.lite.screen.dialog;

public interface WarningEvent {
    void onOK(int id);
    void onCancel(int id);
}
