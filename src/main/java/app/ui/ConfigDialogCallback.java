/*
 * Turns ConfigFragment's show, hide and clear-data events into calls on its contentDialog, and the
 * instance's type value picks the action. invoke casts its argument to Event and passes it to
 * handleEvent for every type.
 */
package app.ui;

import android.app.Dialog;

import base.UnitValue;
import callbacks.Callback1;
import events.Event;
import runtime.LambdaBase;

public final class ConfigDialogCallback extends LambdaBase implements Callback1 {
    public final int type;
    public final ConfigFragment fragment;

    public ConfigDialogCallback(ConfigFragment configFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = configFragment;
    }

    public final void handleEvent(Event event) {
        ConfigFragment configFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Type 0 shows the dialog. Types 0 and 1 do nothing when there is no dialog, and
                // they leave the event unconsumed in that case.
                if (!(event != null && event.handled) && configFragment.contentDialog != null) {
                    if (event != null) {
                        event.consume();
                    }
                    Dialog dialog = configFragment.contentDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            case 1:
                if (!(event != null && event.handled) && configFragment.contentDialog != null) {
                    if (event != null) {
                        event.consume();
                    }
                    Dialog dialog2 = configFragment.contentDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                return;
            // Any other type dismisses the dialog on every delivery, without checking or consuming
            // the event.
            default:
                Dialog dialog3 = configFragment.contentDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                handleEvent((Event) obj);
                break;
            case 1:
                handleEvent((Event) obj);
                break;
            default:
                handleEvent((Event) obj);
                break;
        }
        // The return value is always UnitValue.INSTANCE.
        return unit;
    }
}
