/*
 * Shows notes that have stored coordinates on a map and tracks the device's location. initData
 * starts a pool-thread query for those notes, with their label title and notebook fields, and
 * turns each into a MyItem at its parsed LatLng. Then, on the UI thread, it configures the map and
 * starts a LocationClient. MapLocationListener feeds every location fix to the map and centres the
 * camera only on the first one. The lifecycle overrides forward pause, resume and destroy to the
 * MapView and stop the location client.
 */
package com.rallarex.peltavik.ui.find;

import app.db.dao.NoteDaoImpl;
import app.diary.core.ThreadPoolManager;
import app.map.cluster.NoteClusterManager;
import app.ui.find.callbacks.MapLoadedCallback;
import com.gyf.immersionbar.ImmersionBar;

import android.database.Cursor;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.mTopGroup)
    public ConstraintLayout mTopGroup;
    /**
     * Looked up by id in initData rather than bound by MapActivity_ViewBinding, and null-checked
     * before each use in this class.
     */
    public MapView mapView;
    /**
     * Set on the UI thread after the notes load. The listener uses it unchecked, which holds
     * because the listener is registered only after baiduMap was found non-null.
     */
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    public MyLocationData myLocationData;
    /**
     * Cleared by the first fix, so only that fix moves the camera.
     */
    public boolean firstLocate = true;
    /**
     * One instance, so onDestroy unregisters the same object that was registered.
     */
    public MapLocationListener locationListener = new MapLocationListener();

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    public NoteClusterManager<MyItem> clusterManager;
    /**
     * Replaced by a new list each time initData runs and filled on the pool thread with one MyItem
     * per note row, in day_order order.
     */
    public List<MyItem> items;

    /**
     * The notes are read and converted before the location client starts, so location updates
     * begin only after the query finishes.
     */
    @Override
    public void initData() {
        mapView = (MapView) findViewById(R.id.mMapview);

        // mTopGroup serves as the title bar, so ImmersionBar offsets it below the status bar.
        ImmersionBar.with(this)
                .titleBar(mTopGroup)
                .init();

        if (tvTitle != null) {
            tvTitle.setText("足迹");
        }


        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                items = new ArrayList<>();

                NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(MapActivity.this).getNoteDao();
                // Keeps notes whose latitude and longitude are both non-empty. The left joins keep
                // notes with no label or notebook, whose joined columns then read NULL. The 0
                // means the query binds no arguments.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select n.*,l.label_title,nb.notebook_name,nb.note_layout from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.latitude!='' and n.longitude!=''  order by n.day_order",0);
                noteDao.__db.assertNotSuspendingTransaction();
                Cursor _cursor = DBUtil.query(noteDao.__db, query, false, null);
                List<NoteModel> _result;
                try {
                    // getColumnIndexOrThrow throws if any of these columns is missing from the
                    // result, so the select list must keep every one of them.
                    int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
                    int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
                    int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
                    int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
                    int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndexOrThrow(_cursor, "datediff_days");
                    int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
                    int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
                    int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "create_device");
                    int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_device");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfLocaltionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "localtion_detail");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
                    int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
                    int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
                    int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
                    int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
                    int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
                    // Every column is copied into a new NoteModel per row, as strings except
                    // time_type and datediff_days.
                    _result = new ArrayList<NoteModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NoteModel _item;
                        _item = new NoteModel();
                        final String _tmpNote_uuid;
                        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
                        _item.setNote_uuid(_tmpNote_uuid);
                        final String _tmpNotebook_uuid;
                        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
                        _item.setNotebook_uuid(_tmpNotebook_uuid);
                        final String _tmpTemp_uuid;
                        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
                        _item.setTemp_uuid(_tmpTemp_uuid);
                        final String _tmpDay;
                        _tmpDay = _cursor.getString(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final String _tmpDay_order;
                        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
                        _item.setDay_order(_tmpDay_order);
                        final int _tmpTime_type;
                        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
                        _item.setTime_type(_tmpTime_type);
                        final int _tmpDatediff_days;
                        _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
                        _item.setDatediff_days(_tmpDatediff_days);
                        final String _tmpExpression;
                        _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
                        _item.setExpression(_tmpExpression);
                        final String _tmpLabel_uuid;
                        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
                        _item.setLabel_uuid(_tmpLabel_uuid);
                        final String _tmpCreate_device;
                        _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
                        _item.setCreate_device(_tmpCreate_device);
                        final String _tmpUpdate_device;
                        _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
                        _item.setUpdate_device(_tmpUpdate_device);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item.setCountry(_tmpCountry);
                        final String _tmpProvince;
                        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                        _item.setProvince(_tmpProvince);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCity(_tmpCity);
                        final String _tmpLocaltion_detail;
                        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
                        _item.setLocaltion_detail(_tmpLocaltion_detail);
                        final String _tmpLatitude;
                        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final String _tmpLongitude;
                        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final String _tmpSunrise;
                        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
                        _item.setSunrise(_tmpSunrise);
                        final String _tmpSunset;
                        _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
                        _item.setSunset(_tmpSunset);
                        final String _tmpWeather;
                        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
                        _item.setWeather(_tmpWeather);
                        final String _tmpTemperature;
                        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                        _item.setTemperature(_tmpTemperature);
                        final String _tmpCreate_time;
                        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                        _item.setCreate_time(_tmpCreate_time);
                        final String _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                        _item.setUpdate_time(_tmpUpdate_time);
                        final String _tmpLabel_title;
                        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
                        _item.setLabel_title(_tmpLabel_title);
                        final String _tmpNotebook_name;
                        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
                        _item.setNotebook_name(_tmpNotebook_name);
                        final String _tmpNote_layout;
                        _tmpNote_layout = _cursor.getString(_cursorIndexOfNoteLayout);
                        _item.setNote_layout(_tmpNote_layout);
                        _result.add(_item);
                    }
                } finally {
                    // Closing the cursor and releasing the query back to Room's pool both run even
                    // if mapping a row throws.
                    _cursor.close();
                    query.release();
                }


                // Each stored coordinate string must parse as a double, or Double.parseDouble
                // throws. Example: latitude "30.5" and longitude "114.3" give LatLng(30.5, 114.3).
                for (int i = 0; i < _result.size(); i++) {
                    LatLng latLng = new LatLng(Double.parseDouble(_result.get(i).getLatitude()), Double.parseDouble(_result.get(i).getLongitude()));
                    items.add(new MyItem(latLng, _result.get(i)));
                }

                // Map and location objects are created on the main thread, once the item list is
                // ready.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mapView != null) {
                            baiduMap = mapView.getMap();
                            if (baiduMap != null) {
                                // Insets the map content by these amounts on the left, top, right
                                // and bottom.
                                baiduMap.setViewPadding(30, 0, 30, 20);

                                // MapLoadedCallback receives this activity and fires once the map
                                // has finished loading.
                                baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(MapActivity.this));

                                //初始化百度定位客户端
                                locationClient = new LocationClient(MyApplication.appContext);
                                // Registered before start(), so the listener receives the first
                                // fix.
                                locationClient.registerLocationListener(locationListener);

                                //存地位客户端的配置
                                LocationClientOption option = new LocationClientOption();
                                //是否打开GPS
                                option.setOpenGps(true);
                                //设置返回定位结果是百度经纬度
                                option.setCoorType("bd09ll");
                                //设置定位的时间间隔
                                option.setScanSpan(1000);
                                // With a scan span of 1000 ms, the client keeps reporting fixes
                                // every second until onDestroy stops it.
                                locationClient.setLocOption(option);
                                //开始定位
                                locationClient.start();
                            }
                        }

                    }
                });
            }
        });


    }

    @Override
    public void onDestroy() {
        // Unregisters and stops the client so no further fixes reach the map, then releases the
        // map view.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    /**
     * The MapView has to receive pause and resume from its activity to stop and restart its
     * rendering; onResume below does the matching call.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }




    /**
     * LocationClient calls this for every fix, about once a second given the scan span. It updates
     * the device marker on each fix and moves the camera only on the first.
     */
    public class MapLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            if (bdLocation != null) {
                if (mapView != null) {
                    double latitude = bdLocation.getLatitude();
                    double longitude = bdLocation.getLongitude();
                    float radius = bdLocation.getRadius();

                    // Direction is fixed at 0, so the marker shows no heading. Accuracy is the
                    // fix's radius.
                    myLocationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(0)
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();

                    baiduMap.setMyLocationData(myLocationData);

                    // Only the first fix centres the map, at zoom 11, so later fixes every second
                    // do not pull the camera back after the user pans.
                    if (firstLocate) {

                        firstLocate = false;
                        LatLng lng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(lng).zoom(11f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    }
                }
            }
        }
    }
}
