/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the views the fragment needs into its fields, and gives nineteen views a debouncing click
 * listener that forwards to MineFragment.onClick. Those nineteen views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind can run once: it nulls the
 * fragment's view fields and every listener, and a second call throws IllegalStateException.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.peltavik.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how unbind detects a second call.
     */
    public MineFragment target;

    /**
     * Click targets kept only so unbind can detach their listeners. For most of them the fragment
     * has no field of its own.
     */
    public View viewImgUserhead;
    public View viewLinearAccount;
    public View viewLinearSync;
    public View viewLinearCodedLock;
    public View viewLinearTemplate;
    public View viewLinearLabel;
    public View viewLinearMoney;
    public View viewLinearRemind;
    public View viewLinearTheme;
    public View viewLinearCalendar;
    public View viewLinearContactUs;
    public View viewLinearAbout;
    public View viewMember;
    public View viewPelvaRo;
    public View viewSchedule;
    public View viewNoteRank;
    public View viewCdkey;
    public View viewBatchExport;
    public View viewScan;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view has another type. Dropping or retyping any of these
        // ids in the layout therefore fails here.
        target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", ConstraintLayout.class);
        // refreshUserInfo writes these header views on every redraw.
        target.mTxtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mTxtUsername'", TextView.class);
        target.mTxtVip = Utils.findRequiredViewAsType(source, R.id.txt_vip, "field 'mTxtVip'", TextView.class);
        target.mTxtVipEndDate = Utils.findRequiredViewAsType(source, R.id.txt_vip_end_date, "field 'mTxtVipEndDate'", TextView.class);
        target.mTxtGobuy = Utils.findRequiredViewAsType(source, R.id.txt_gobuy, "field 'mTxtGobuy'", TextView.class);
        target.mImgVipState = Utils.findRequiredViewAsType(source, R.id.img_vip_state, "field 'mImgVipState'", ImageView.class);
        // The description names both a field and a method because this one view is stored on the
        // fragment and also gets a click listener.
        viewImgUserhead = Utils.findRequiredView(source, R.id.img_userhead, "field 'mImgUserhead' and method 'onClick'");
        target.mImgUserhead = Utils.castView(viewImgUserhead, R.id.img_userhead, "field 'mImgUserhead'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs. Its enabled flag is shared by all instances, so a tap on one row briefly blocks
        // taps on every row and a double tap reaches onClick once.
        viewImgUserhead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only checks that img_vip exists and is an ImageView; a layout without it fails binding,
        // but nothing keeps the view.
        Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
        target.mTxtJoinmember = Utils.findRequiredViewAsType(source, R.id.txt_joinmember, "field 'mTxtJoinmember'", TextView.class);
        target.mTxtOpenLock = Utils.findRequiredViewAsType(source, R.id.txt_open_lock, "field 'mTxtOpenLock'", TextView.class);
        viewLinearAccount = Utils.findRequiredView(source, R.id.linear_account, "field 'mLinearAccount' and method 'onClick'");
        // The cast only checks the type; nothing stores the row.
        Utils.castView(viewLinearAccount, R.id.linear_account, "field 'mLinearAccount'", LinearLayout.class);
        viewLinearAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearSync = Utils.findRequiredView(source, R.id.linear_sync, "field 'mLinearSync' and method 'onClick'");
        Utils.castView(viewLinearSync, R.id.linear_sync, "field 'mLinearSync'", LinearLayout.class);
        viewLinearSync.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearCodedLock = Utils.findRequiredView(source, R.id.linear_codelock, "field 'mLinearCodedLock' and method 'onClick'");
        Utils.castView(viewLinearCodedLock, R.id.linear_codelock, "field 'mLinearCodedLock'", LinearLayout.class);
        viewLinearCodedLock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearTemplate = Utils.findRequiredView(source, R.id.linear_template, "field 'mLinearTemplate' and method 'onClick'");
        Utils.castView(viewLinearTemplate, R.id.linear_template, "field 'mLinearTemplate'", LinearLayout.class);
        viewLinearTemplate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearLabel = Utils.findRequiredView(source, R.id.linear_label, "field 'mLinearLabel' and method 'onClick'");
        Utils.castView(viewLinearLabel, R.id.linear_label, "field 'mLinearLabel'", LinearLayout.class);
        viewLinearLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearMoney = Utils.findRequiredView(source, R.id.linear_money, "field 'mLinearMoney' and method 'onClick'");
        // linear_money is both stored on the fragment, where refreshUserInfo toggles its
        // visibility, and given a click listener.
        target.mLinearMoney = Utils.castView(viewLinearMoney, R.id.linear_money, "field 'mLinearMoney'", LinearLayout.class);
        viewLinearMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearRemind = Utils.findRequiredView(source, R.id.linear_remind, "field 'mLinearRemind' and method 'onClick'");
        Utils.castView(viewLinearRemind, R.id.linear_remind, "field 'mLinearRemind'", LinearLayout.class);
        viewLinearRemind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearTheme = Utils.findRequiredView(source, R.id.linear_theme, "field 'mLinearTheme' and method 'onClick'");
        Utils.castView(viewLinearTheme, R.id.linear_theme, "field 'mLinearTheme'", LinearLayout.class);
        viewLinearTheme.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearCalendar = Utils.findRequiredView(source, R.id.linear_calendar, "field 'mLinearCalendar' and method 'onClick'");
        Utils.castView(viewLinearCalendar, R.id.linear_calendar, "field 'mLinearCalendar'", LinearLayout.class);
        viewLinearCalendar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearContactUs = Utils.findRequiredView(source, R.id.linear_contactus, "field 'mLinearContactUs' and method 'onClick'");
        Utils.castView(viewLinearContactUs, R.id.linear_contactus, "field 'mLinearContactUs'", LinearLayout.class);
        viewLinearContactUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinearAbout = Utils.findRequiredView(source, R.id.linear_about, "field 'mLinearAbout' and method 'onClick'");
        Utils.castView(viewLinearAbout, R.id.linear_about, "field 'mLinearAbout'", LinearLayout.class);
        viewLinearAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are the views showUpdates makes visible when the app list is non-empty.
        target.mRecyclerOtherApp = Utils.findRequiredViewAsType(source, R.id.recycler_other_app, "field 'mRecyclerOtherApp'", RecyclerView.class);
        // Fetched as a plain View, so any view type with this id is accepted.
        target.mLineOtherApp = Utils.findRequiredView(source, R.id.line_other_app, "field 'mLineOtherApp'");
        target.mTxtGroupOther = Utils.findRequiredViewAsType(source, R.id.txt_group_other, "field 'mTxtGroupOther'", TextView.class);
        // From here on, views are click targets only. findRequiredView fails if the id is missing
        // but does not check the view's type.
        viewMember = Utils.findRequiredView(source, R.id.memberView, "method 'onClick'");
        viewMember.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewPelvaRo = Utils.findRequiredView(source, R.id.linear_manage_diary, "method 'onClick'");
        viewPelvaRo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSchedule = Utils.findRequiredView(source, R.id.linear_schedule, "method 'onClick'");
        viewSchedule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewNoteRank = Utils.findRequiredView(source, R.id.linear_note_rank, "method 'onClick'");
        viewNoteRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCdkey = Utils.findRequiredView(source, R.id.linear_cdkey, "method 'onClick'");
        viewCdkey.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewBatchExport = Utils.findRequiredView(source, R.id.linear_batch_export, "method 'onClick'");
        viewBatchExport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewScan = Utils.findRequiredView(source, R.id.linear_scan, "method 'onClick'");
        viewScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment is still reachable after this.target is cleared just
        // below.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fragment stops referring to the old view hierarchy. Any code reading these fields
        // after unbind gets null.
        target.mTopGroup = null;
        target.mTxtUsername = null;
        target.mTxtVip = null;
        target.mTxtVipEndDate = null;
        target.mTxtGobuy = null;
        target.mImgVipState = null;
        target.mImgUserhead = null;
        target.mTxtJoinmember = null;
        target.mTxtOpenLock = null;
        target.mLinearMoney = null;
        target.mRecyclerOtherApp = null;
        target.mLineOtherApp = null;
        target.mTxtGroupOther = null;

        // Removing each listener drops the listener's reference to the fragment, and then the view
        // field itself is cleared.
        viewImgUserhead.setOnClickListener(null);
        viewImgUserhead = null;
        viewLinearAccount.setOnClickListener(null);
        viewLinearAccount = null;
        viewLinearSync.setOnClickListener(null);
        viewLinearSync = null;
        viewLinearCodedLock.setOnClickListener(null);
        viewLinearCodedLock = null;
        viewLinearTemplate.setOnClickListener(null);
        viewLinearTemplate = null;
        viewLinearLabel.setOnClickListener(null);
        viewLinearLabel = null;
        viewLinearMoney.setOnClickListener(null);
        viewLinearMoney = null;
        viewLinearRemind.setOnClickListener(null);
        viewLinearRemind = null;
        viewLinearTheme.setOnClickListener(null);
        viewLinearTheme = null;
        viewLinearCalendar.setOnClickListener(null);
        viewLinearCalendar = null;
        viewLinearContactUs.setOnClickListener(null);
        viewLinearContactUs = null;
        viewLinearAbout.setOnClickListener(null);
        viewLinearAbout = null;
        viewMember.setOnClickListener(null);
        viewMember = null;
        viewPelvaRo.setOnClickListener(null);
        viewPelvaRo = null;
        viewSchedule.setOnClickListener(null);
        viewSchedule = null;
        viewNoteRank.setOnClickListener(null);
        viewNoteRank = null;
        viewCdkey.setOnClickListener(null);
        viewCdkey = null;
        viewBatchExport.setOnClickListener(null);
        viewBatchExport = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
