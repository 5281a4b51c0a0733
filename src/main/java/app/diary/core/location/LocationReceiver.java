package app.diary.core.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Passes each fix from the location client to the callback; a missing fix is an error.
 */
public class LocationReceiver extends BDAbstractLocationListener {

    public interface LocationCallback {
        void onLocationReceived(BDLocation location);

        void onLocationError();
    }

    public final LocationCallback callback;

    public LocationReceiver(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            callback.onLocationError();
        } else {
            callback.onLocationReceived(location);
        }
    }
}
