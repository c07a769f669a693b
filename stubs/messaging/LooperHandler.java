// Stands in for Google Play services' handler: a Handler on the given looper and callback.
package messaging;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
