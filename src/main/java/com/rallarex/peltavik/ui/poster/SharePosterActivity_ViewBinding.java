/*
 * Connects SharePosterActivity to its layout. The constructor looks up every required view in
 * source, casts it, assigns it to the activity's field, and sends clicks on the two close icons
 * and the send and edit icons to the activity's onClick through debouncing listeners. unbind
 * reverses this: it nulls the fields, detaches the listeners and then calls the base unbind, and a
 * second call throws.
 */
package com.rallarex.peltavik.ui.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class SharePosterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    public SharePosterActivity target26;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    public View delimg1;
    public View delimg2;
    public View send;
    public View edit;


    @UiThread
    public SharePosterActivity_ViewBinding(SharePosterActivity target, View source) {
        super(target, source);

        this.target26 = target;

        target.mNScrollView = Utils.findRequiredViewAsType(source, R.id.iscrollview, "field 'mNScrollView'", NestedScrollView.class);
        // The description string becomes part of ButterKnife's error message if the view is
        // missing or has the wrong type.
        View view1 = Utils.findRequiredView(source, R.id.mImgVoteClose, "field 'mImgDeleteRike' and method 'onClick'");
        target.mImgDeleteRike = Utils.castView(view1, R.id.mImgVoteClose, "field 'mImgDeleteRike'", ImageView.class);
        this.delimg1 = view1;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a rapid double tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.mImgFousClose, "field 'mImgDeleteFocus' and method 'onClick'");
        target.mImgDeleteFocus = Utils.castView(view2, R.id.mImgFousClose, "field 'mImgDeleteFocus'", ImageView.class);
        this.delimg2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.mTxtUserName, "field 'mTxtUserName'", TextView.class);
        target.mTxtDataUpdateTime = Utils.findRequiredViewAsType(source, R.id.mTxtDataUpdateTime, "field 'mTxtDataUpdateTime'", TextView.class);
        target.mTxtTodyCNum = Utils.findRequiredViewAsType(source, R.id.mTxtTodyCNum, "field 'mTxtTodyCNum'", TextView.class);
        target.mTxtTodyTNum = Utils.findRequiredViewAsType(source, R.id.mTxtTodyTNum, "field 'mTxtTodyTNum'", TextView.class);
        target.mTxt7dyCNum = Utils.findRequiredViewAsType(source, R.id.mTxt7dyCNum, "field 'mTxt7dyCNum'", TextView.class);
        target.mTxt7dyTNum = Utils.findRequiredViewAsType(source, R.id.mTxt7dyTNum, "field 'mTxt7dyTNum'", TextView.class);
        target.mRecyclerWeek = Utils.findRequiredViewAsType(source, R.id.mRecyclerWeek, "field 'mRecyclerWeek'", RecyclerView.class);
        target.mTxtCtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtCtTitle, "field 'mTxtCtTitle'", TextView.class);
        target.mTxtCtDay = Utils.findRequiredViewAsType(source, R.id.mTxtCtDay, "field 'mTxtCtDay'", TextView.class);
        target.mTxtCtWeek = Utils.findRequiredViewAsType(source, R.id.mTxtCtWeek, "field 'mTxtCtWeek'", TextView.class);
        target.mTxtCtDate = Utils.findRequiredViewAsType(source, R.id.mTxtCtDate, "field 'mTxtCtDate'", TextView.class);
        target.mRecycler1CT = Utils.findRequiredViewAsType(source, R.id.mRecycler1CT, "field 'mRecycler1CT'", RecyclerView.class);
        target.mRecyclerFocusWeek = Utils.findRequiredViewAsType(source, R.id.mRecyclerFocusWeek, "field 'mRecyclerFocusWeek'", RecyclerView.class);
        target.mRecyclerFocus = Utils.findRequiredViewAsType(source, R.id.mRecyclerFocus, "field 'mRecyclerFocus'", RecyclerView.class);
        target.mGroupRike = Utils.findRequiredViewAsType(source, R.id.mGroupRike, "field 'mGroupRike'", Group.class);
        target.mGroupFocus = Utils.findRequiredViewAsType(source, R.id.mGroupFocus, "field 'mGroupFocus'", Group.class);
        // Send and edit have no field in the activity; they are looked up only to attach the click
        // listener.
        View view3 = Utils.findRequiredView(source, R.id.mImgOfSend, "method 'onClick'");
        this.send = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.mImgOfEdit, "method 'onClick'");
        this.edit = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws IllegalStateException when the bindings were already cleared; otherwise it drops the
     * target first, so a repeated call fails.
     */
    @Override
    public void unbind() {
        SharePosterActivity target26 = this.target26;
        if (target26 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target26 = null;


            target26.mNScrollView = null;
            target26.mImgDeleteRike = null;
            target26.mImgDeleteFocus = null;
            target26.mTxtUserName = null;


            target26.mTxtDataUpdateTime = null;
            target26.mTxtTodyCNum = null;
            target26.mTxtTodyTNum = null;
            target26.mTxt7dyCNum = null;
            target26.mTxt7dyTNum = null;
            target26.mRecyclerWeek = null;
            target26.mTxtCtTitle = null;
            target26.mTxtCtDay = null;
            target26.mTxtCtWeek = null;
            target26.mTxtCtDate = null;
            target26.mRecycler1CT = null;
            target26.mRecyclerFocusWeek = null;
            target26.mRecyclerFocus = null;

            target26.mGroupRike = null;
            target26.mGroupFocus = null;

            // Listeners are removed before the view references are dropped, so the views no longer
            // hold listeners that call into the activity.
            this.delimg1.setOnClickListener(null);
            this.delimg1 = null;
            this.delimg2.setOnClickListener(null);
            this.delimg2 = null;
            this.send.setOnClickListener(null);
            this.send = null;
            this.edit.setOnClickListener(null);
            this.edit = null;


            // The base class clears its own bindings last.
            super.unbind();
        }
    }
}
