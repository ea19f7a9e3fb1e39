package observers;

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
        switch (this.type) {
            case 3:
                break;
            case 4:
                break;
            case 6:
                break;
            case 7:
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
