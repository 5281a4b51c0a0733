/*
 * Starts Baidu location updates once location permission is granted. It turns on the map's
 * location layer and creates a LocationClient wired to the activity's listener. It then sets GPS
 * on, coordinate type "bd09ll" and a scan span of 1000 before starting the client.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rallarex.peltavik.ui.home.edit.InsertLocationActivity;

import java.util.List;

public final class LocationPermissionGrantedListener implements Action {
    public final InsertLocationActivity activity;

    public LocationPermissionGrantedListener(InsertLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Object o) {
        InsertLocationActivity outer = activity;
        List perms = (List) o;
        outer.baiduMap.setMyLocationEnabled(true);
        // Each grant creates a new client and stores it in the activity's field in place of any
        // earlier one.
        outer.locationClient = new LocationClient(outer);
        outer.locationClient.registerLocationListener(outer.locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        outer.locationClient.setLocOption(option);
        outer.locationClient.start();
    }
}
