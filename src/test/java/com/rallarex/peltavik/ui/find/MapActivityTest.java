package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;

import app.map.cluster.Cluster;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The footprint map clusters the located notes, splits them when zoomed in, and a tap on a
 * marker opens the list of its notes. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private static List<Integer> sizes(MapActivity map) {
        List<Integer> sizes = new ArrayList<>();
        for (Cluster<MyItem> cluster : map.clusterManager.markerClusters.values()) {
            sizes.add(cluster.getSize());
        }
        Collections.sort(sizes);
        return sizes;
    }

    /** The map opened from the Health tab, once the first location fix shows its two markers. */
    private static MapActivity openMap(AppDriver driver) {
        driver.tap("tohealth_btn");
        until(driver, () -> "3".equals(((android.widget.TextView) driver.need("txt_map_num")).getText().toString()));
        driver.tap("cl_map");
        on(driver, MapActivity.class);
        MapActivity map = (MapActivity) driver.top();
        until(driver, () -> map.clusterManager != null && map.baiduMap.getMarkers().size() == 2);
        return map;
    }

    /** Taps the middle of the map; returns the rows listed then, in order, and goes back to the map. */
    private static List<NoteModel> rowsAtCentre(AppDriver driver, MapActivity map) {
        MapView view = map.mapView;
        float dp = view.getResources().getDisplayMetrics().density;
        driver.touch("mMapview", 1, view.getWidth() / 2f / dp, view.getHeight() / 2f / dp);
        on(driver, NoteListActivity.class);
        List<NoteModel> rows = new ArrayList<>(((NoteListActivity) driver.top()).timeLineAdapter.getData());
        driver.back();
        return rows;
    }

    /** Taps the middle of the map; returns the days of the notes listed then, and goes back to the map. */
    private static List<String> tapCentre(AppDriver driver, MapActivity map) {
        List<String> days = new ArrayList<>();
        for (NoteModel note : rowsAtCentre(driver, map)) {
            if (note.getMultiType() != 1) {
                days.add(note.getDay());
            }
        }
        Collections.sort(days);
        return days;
    }

    @Test
    public void locatedNotesClusterAndSplitWhenZoomedIn() throws Exception {
        AppDriver driver = loginWithNotes("13922220039");
        // the first location fix (Shanghai, the two Shanghai notes) centres the map at zoom 11
        MapActivity map = openMap(driver);
        assertEquals(11f, map.baiduMap.getMapStatus().zoom, 0f);
        assertEquals("[1, 2]", sizes(map).toString());

        // a tap on the Shanghai cluster at the centre opens the list of its notes
        assertEquals("[2023-03-05, 2024-05-01]", tapCentre(driver, map).toString());

        map.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(map.baiduMap.getMapStatus().target).zoom(18f).build()));
        driver.settle();
        assertEquals("[1, 1, 1]", sizes(map).toString());
        assertEquals(3, map.baiduMap.getMarkers().size());
        // the lone marker at the centre (the seaside note, where the phone is) opens the list of that note
        assertEquals("[2023-03-05]", tapCentre(driver, map).toString());

        map.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(map.baiduMap.getMapStatus().target).zoom(2f).build()));
        driver.settle();
        assertEquals("[3]", sizes(map).toString());
    }

    @Test
    public void aClusterListsItsNotesNewestFirstUnderOneHeaderPerYear() throws Exception {
        AppDriver driver = loginWithNotes("13922220044");
        MapActivity map = openMap(driver);

        // the map loads the notes oldest first, so the Shanghai cluster holds 2023-03-05 before 2024-05-01
        List<String> rows = new ArrayList<>();
        for (NoteModel row : rowsAtCentre(driver, map)) {
            rows.add(row.getMultiType() == 1 ? "year " + row.getNotebook_name() : row.getDay());
        }
        assertEquals("[year 2024, 2024-05-01, year 2023, 2023-03-05]", rows.toString());
    }
}
