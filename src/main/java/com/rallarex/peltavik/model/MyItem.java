/*
 * Pairs a map position with a NoteModel so that clustering code can place the note as a
 * ClusterItem. The position is fixed at construction, and the marker icon is built from a view on
 * request.
 */
package com.rallarex.peltavik.model;

import app.map.cluster.ClusterItem;
import app.map.ui.ClusterItemView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.rallarex.basisframe.MyApplication;

/**
 * A note placed on the footprint map at the note's coordinates.
 */
public class MyItem implements ClusterItem {
    /**
     * Both fields are final and set once in the constructor, which does not check them for null.
     */
    private final LatLng position;
    private final NoteModel note;

    public MyItem(LatLng position, NoteModel note) {
        this.position = position;
        this.note = note;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public NoteModel getNote() {
        return note;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Builds a new view and bitmap on every call from the application context only, so every
        // item gets the same icon and nothing is cached.
        return BitmapDescriptorFactory.fromView(new ClusterItemView(MyApplication.appContext).container);
    }
}
