/*
 * Receives info messages from the logger view model and fills the fragment's update dialog with
 * title, text and image before showing it.
 */
package app.ui;

import base.UnitValue;
import callbacks.Callback1;
import kotlin.jvm.internal.Ref;
import runtime.LambdaBase;
import viewmodel.LoggerViewModel;

/**
 * Shows each info message in InfoDialogFragment's dialog (type 1) once the app's settings are in:
 * the flag stays set until ObserverCallback type 3 sees them.
 */
public final class InfoMessageCallback extends LambdaBase implements Callback1 {
    public final InfoDialogFragment fragment;
    public final int type;
    public final Ref.BooleanRef flag;

    public InfoMessageCallback(InfoDialogFragment fragment, int type, Ref.BooleanRef flag) {
        // 1 is the number of arguments invoke takes.
        super(1);
        this.fragment = fragment;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        LoggerViewModel.InfoMessage message = (LoggerViewModel.InfoMessage) value;
        // The dialog is read on every call, so it is whatever the fragment holds at that moment.
        UpdateDialog dialog = fragment.dialog;
        // A null message or a set flag ends the call with nothing shown, and this callback does
        // not keep the message for a later call.
        if (message == null || flag.element) {
            return UnitValue.INSTANCE;
        }
        dialog.setTitle(message.title);
        dialog.setMessage(message.text);
        dialog.showContentText();
        dialog.loadImage(message.imageUrl);
        dialog.show();
        return UnitValue.INSTANCE;
    }
}
