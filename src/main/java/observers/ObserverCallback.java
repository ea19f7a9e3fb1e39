/*
 * One Callback1 class serves several observers: type picks the branch, and owner holds whatever
 * that branch writes to, which is a BooleanRef, a dialog fragment, an AtomicBoolean or a fragment.
 * The type of value also depends on the branch.
 */
package observers;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.LoggerFragment;
import app.ui.MessageFragment;
import base.UnitValue;
import callbacks.Callback1;
import runtime.LambdaBase;

/**
 * The observers of the dialogs' live values, chosen by type: 3 and 4 serve InfoDialogFragment,
 * 6 LoadingFragment, 7 LoggerFragment and 8 MessageFragment.
 */
public final class ObserverCallback extends LambdaBase implements Callback1 {
    public final int type;
    public final Object owner;

    public ObserverCallback(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Any type not listed, 8 included, reaches the default branch, which casts owner to
        // MessageFragment.
        switch (this.type) {
            case 3:
                // The app's settings are in: info messages may show from now on.
                ((kotlin.jvm.internal.Ref.BooleanRef) this.owner).element = false;
                break;
            case 4: {
                // The update's download began: the info dialog makes way for it.
                events.Event updateEvent = (events.Event) value;
                // Checking handled means only the first observer of this event dismisses the
                // dialog, even if the live value delivers the event again.
                if (!updateEvent.handled) {
                    updateEvent.consume();
                    ((app.ui.InfoDialogFragment) this.owner).dialog.dismiss();
                }
                break;
            }
            case 6:
                // LoadingFragment: its dialog may show only while the VPN is not connected.
                ((AtomicBoolean) this.owner).set(!"CONNECTED".equals(value));
                break;
            case 7:
                // LoggerFragment: the log lines, one a line.
                ((LoggerFragment) this.owner).binding.logText.setText(TextUtils.join("\n", (List<?>) value));
                break;
            default:
                // MessageFragment: a message stored while the app is open shows on the next state
                // report, as on resume.
                ((MessageFragment) this.owner).onResume();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
