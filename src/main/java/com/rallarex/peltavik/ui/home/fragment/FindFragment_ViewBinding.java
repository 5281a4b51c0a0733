/*
 * Connects a FindFragment to its inflated layout and its click handling. The constructor finds
 * each listed view inside source, checks its type and stores it in the matching fragment field.
 * For the search view and the six section layouts, it also installs a debouncing listener that
 * forwards to FindFragment.onClick. Those seven click views are kept in fields so unbind can
 * detach their listeners later. unbind works only once: it clears the fragment reference and every
 * field it set, and a second call throws.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.DrawableCenterTextView;

/**
 * Implements Unbinder, so a caller can release every view reference and listener with a single
 * unbind call.
 */
public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public FindFragment target;

    /**
     * Kept only so unbind can remove the listeners; the other bound views carry no listener and
     * need no such field.
     */
    public View viewSearch;
    public View viewMap;
    public View viewPic;
    public View viewTitle;
    public View viewMood;
    public View viewLabel;
    public View viewYear;

    /**
     * Must run on the UI thread. source has to contain every id looked up here, because each
     * lookup is required and a missing view throws with the quoted description.
     */
    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        // Reused for each click target: it holds the found view just long enough to store it and
        // attach its listener.
        View view;
        // The description names both the field and the handler, because this one view is used as
        // both.
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
        // castView checks the found view against DrawableCenterTextView and fails with the
        // description if the layout uses another type.
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", DrawableCenterTextView.class);
        viewSearch = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap calls onClick once rather than starting the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This anonymous listener captures target, which is why unbind detaches it as well
                // as nulling the fields.
                target.onClick(p0);
            }
        });
        // These views get no listener, so finding each one and checking its type happen in a
        // single call.
        target.mImgLeftTop = Utils.findRequiredViewAsType(source, R.id.img_left_top, "field 'mImgLeftTop'", ImageView.class);
        target.mImgLeftBottom = Utils.findRequiredViewAsType(source, R.id.img_left_bottom, "field 'mImgLeftBottom'", ImageView.class);
        target.mImgRightTopLeft = Utils.findRequiredViewAsType(source, R.id.img_right_top_left, "field 'mImgRightTopLeft'", ImageView.class);
        target.mImgRightTopRight = Utils.findRequiredViewAsType(source, R.id.img_right_top_right, "field 'mImgRightTopRight'", ImageView.class);
        target.mImgRightBottomLeft = Utils.findRequiredViewAsType(source, R.id.img_right_bottom_left, "field 'mImgRightBottomLeft'", ImageView.class);
        target.mImgRightBottomRight = Utils.findRequiredViewAsType(source, R.id.img_right_bottom_right, "field 'mImgRightBottomRight'", ImageView.class);
        target.mTxtDiaryNum = Utils.findRequiredViewAsType(source, R.id.txt_diary_num, "field 'mTxtDiaryNum'", TextView.class);
        target.mTxtGridNum = Utils.findRequiredViewAsType(source, R.id.txt_grid_num, "field 'mTxtGridNum'", TextView.class);
        target.mTxtCharacterNum = Utils.findRequiredViewAsType(source, R.id.txt_character_num, "field 'mTxtCharacterNum'", TextView.class);
        target.mTxtStartdateDate = Utils.findRequiredViewAsType(source, R.id.txt_startdate_date, "field 'mTxtStartdateDate'", TextView.class);
        target.mTxtLongNum = Utils.findRequiredViewAsType(source, R.id.txt_long_num, "field 'mTxtLongNum'", TextView.class);
        target.mTxtLongestNum = Utils.findRequiredViewAsType(source, R.id.txt_longest_num, "field 'mTxtLongestNum'", TextView.class);
        target.mTxtMapNum = Utils.findRequiredViewAsType(source, R.id.txt_map_num, "field 'mTxtMapNum'", TextView.class);
        target.mImgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'mImgMap'", ImageView.class);
        target.mTxtMapEmpty = Utils.findRequiredViewAsType(source, R.id.txt_map_empty, "field 'mTxtMapEmpty'", TextView.class);
        target.mImgArrowMap = Utils.findRequiredViewAsType(source, R.id.img_arrow_map, "field 'mImgArrowMap'", ImageView.class);
        target.mTxtPicNum = Utils.findRequiredViewAsType(source, R.id.txt_pic_num, "field 'mTxtPicNum'", TextView.class);
        target.mTxtPicEmpty = Utils.findRequiredViewAsType(source, R.id.txt_pic_empty, "field 'mTxtPicEmpty'", TextView.class);
        target.mImgArrowPic = Utils.findRequiredViewAsType(source, R.id.img_arrow_pic, "field 'mImgArrowPic'", ImageView.class);
        target.mTxtTitleNum = Utils.findRequiredViewAsType(source, R.id.txt_title_num, "field 'mTxtTitleNum'", TextView.class);
        target.mRecyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'mRecyclerTitle'", RecyclerView.class);
        target.mImgArrowTitle = Utils.findRequiredViewAsType(source, R.id.img_arrow_title, "field 'mImgArrowTitle'", ImageView.class);
        target.mTxtMoodNum = Utils.findRequiredViewAsType(source, R.id.txt_mood_num, "field 'mTxtMoodNum'", TextView.class);
        target.mRecyclerMood = Utils.findRequiredViewAsType(source, R.id.recycler_mood, "field 'mRecyclerMood'", RecyclerView.class);
        target.mTxtMoodEmpty = Utils.findRequiredViewAsType(source, R.id.txt_mood_empty, "field 'mTxtMoodEmpty'", TextView.class);
        target.mImgArrowMood = Utils.findRequiredViewAsType(source, R.id.img_arrow_mood, "field 'mImgArrowMood'", ImageView.class);
        target.mTxtLabelNum = Utils.findRequiredViewAsType(source, R.id.txt_label_num, "field 'mTxtLabelNum'", TextView.class);
        target.mRecyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'mRecyclerLabel'", RecyclerView.class);
        target.mTxtLabelEmpty = Utils.findRequiredViewAsType(source, R.id.txt_label_empty, "field 'mTxtLabelEmpty'", TextView.class);
        target.mImgArrowLabel = Utils.findRequiredViewAsType(source, R.id.img_arrow_label, "field 'mImgArrowLabel'", ImageView.class);
        target.mTxtYearNum = Utils.findRequiredViewAsType(source, R.id.txt_year_num, "field 'mTxtYearNum'", TextView.class);
        target.mRecyclerYear = Utils.findRequiredViewAsType(source, R.id.recycler_year, "field 'mRecyclerYear'", RecyclerView.class);
        target.mTxtYearEmpty = Utils.findRequiredViewAsType(source, R.id.txt_year_empty, "field 'mTxtYearEmpty'", TextView.class);
        target.mImgArrowYear = Utils.findRequiredViewAsType(source, R.id.img_arrow_year, "field 'mImgArrowYear'", ImageView.class);

        // Section layouts are bound only for their clicks: no fragment field receives them, so
        // viewMap is the only reference kept.
        view = Utils.findRequiredView(source, R.id.layout_find_map, "method 'onClick'");
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Follows the same pattern as the map section, as do the title, mood, label and year
        // sections below.
        view = Utils.findRequiredView(source, R.id.layout_find_pic, "method 'onClick'");
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_find_title, "method 'onClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_find_mood, "method 'onClick'");
        viewMood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_find_label, "method 'onClick'");
        viewLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_find_year, "method 'onClick'");
        viewYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the clears below can still reach the
        // fragment.
        FindFragment target = this.target;
        // On a second call the field is already null, so it throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree.
        target.mTxtSearch = null;
        target.mImgLeftTop = null;
        target.mImgLeftBottom = null;
        target.mImgRightTopLeft = null;
        target.mImgRightTopRight = null;
        target.mImgRightBottomLeft = null;
        target.mImgRightBottomRight = null;
        target.mTxtDiaryNum = null;
        target.mTxtGridNum = null;
        target.mTxtCharacterNum = null;
        target.mTxtStartdateDate = null;
        target.mTxtLongNum = null;
        target.mTxtLongestNum = null;
        target.mTxtMapNum = null;
        target.mImgMap = null;
        target.mTxtMapEmpty = null;
        target.mImgArrowMap = null;
        target.mTxtPicNum = null;
        target.mTxtPicEmpty = null;
        target.mImgArrowPic = null;
        target.mTxtTitleNum = null;
        target.mRecyclerTitle = null;
        target.mImgArrowTitle = null;
        target.mTxtMoodNum = null;
        target.mRecyclerMood = null;
        target.mTxtMoodEmpty = null;
        target.mImgArrowMood = null;
        target.mTxtLabelNum = null;
        target.mRecyclerLabel = null;
        target.mTxtLabelEmpty = null;
        target.mImgArrowLabel = null;
        target.mTxtYearNum = null;
        target.mRecyclerYear = null;
        target.mTxtYearEmpty = null;
        target.mImgArrowYear = null;

        // Removing the listener breaks the link from view to listener to fragment; otherwise a
        // view that outlives the bindings would keep the fragment reachable.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewPic.setOnClickListener(null);
        viewPic = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewMood.setOnClickListener(null);
        viewMood = null;
        viewLabel.setOnClickListener(null);
        viewLabel = null;
        viewYear.setOnClickListener(null);
        viewYear = null;
    }
}
