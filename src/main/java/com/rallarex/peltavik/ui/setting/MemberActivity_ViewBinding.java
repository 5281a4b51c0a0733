/*
 * Binds the member screen's views onto a MemberActivity, sends clicks on three groups to its one
 * onClick handler, and undoes this in unbind. The constructor looks up each view by id in the
 * source view. Where the activity holds a typed field, it casts the view into that field. It keeps
 * the three clickable views in its own fields so that unbind can detach their listeners later.
 * unbind works once after construction: it clears target, nulls the activity's fields, removes the
 * listeners and then lets the base binding release its own views.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released,
     * which is how a second unbind call is detected.
     */
    public MemberActivity target;

    /**
     * Kept only so unbind can remove the listener attached here; the activity's own field for this
     * view is nulled separately.
     */
    public View viewGroupVipLifelong;
    public View viewGroupVipLifelongShare;
    public View viewGroupBuy;

    @UiThread
    public MemberActivity_ViewBinding(MemberActivity target, View source) {
        // The base binding runs first, so anything it binds on the activity is in place before
        // this subclass binds its own views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // and the description string names the field and method in that failure's message.
        view = Utils.findRequiredView(source, R.id.group_vip_lifelong, "field 'mGroupVipLifelong' and method 'onClick'");
        target.mGroupVipLifelong = Utils.castView(view, R.id.group_vip_lifelong, "field 'mGroupVipLifelong'", ConstraintLayout.class);
        viewGroupVipLifelong = view;
        // The debouncing listener ignores a click that arrives too soon after one it has just
        // dispatched, so rapid taps reach target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The following views are only checked for presence, the activity keeps no field for them
        Utils.findRequiredViewAsType(source, R.id.group_no_lifelong, "field 'mGroupNoLifelong'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.group_vip_lifelong_share, "field 'mGroupVipLifelongShare' and method 'onClick'");
        // The cast still checks that the view is a ConstraintLayout even though its result is
        // discarded, so changing the layout to another view type fails here at bind time.
        Utils.castView(view, R.id.group_vip_lifelong_share, "field 'mGroupVipLifelongShare'", ConstraintLayout.class);
        viewGroupVipLifelongShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'mTxtCountDown'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'mTxtOldPrice'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.txt_lifelong_slogan, "field 'mTxtLifelongSlogan'", TextView.class);
        // From here each typed lookup is stored straight into an activity field, and these are the
        // fields unbind nulls.
        target.mRecyclerPrice = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'mRecyclerPrice'", RecyclerView.class);
        target.mImgUserhead = Utils.findRequiredViewAsType(source, R.id.img_userhead, "field 'mImgUserhead'", ImageView.class);
        target.mTxtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mTxtUsername'", TextView.class);
        target.mTxtVipState = Utils.findRequiredViewAsType(source, R.id.txt_vip_state, "field 'mTxtVipState'", TextView.class);
        target.mCompareRecycler = Utils.findRequiredViewAsType(source, R.id.compare_recycler, "field 'mCompareRecycler'", RecyclerView.class);
        target.sendGiftBg = Utils.findRequiredViewAsType(source, R.id.send_gift_bg, "field 'sendGiftBg'", ImageView.class);
        target.mTxtGiftTitle = Utils.findRequiredViewAsType(source, R.id.txt_gift_title, "field 'mTxtGiftTitle'", TextView.class);
        target.mTxtGiftContent = Utils.findRequiredViewAsType(source, R.id.txt_gift_content, "field 'mTxtGiftContent'", TextView.class);
        target.mTxtAgree = Utils.findRequiredViewAsType(source, R.id.txt_agree, "field 'mTxtAgree'", TextView.class);
        // The buy group is wired for clicks only; the activity keeps no field for it, so this
        // binding holds it solely for unbind.
        view = Utils.findRequiredView(source, R.id.group_buy, "method 'onClick'");
        viewGroupBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemberActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGroupVipLifelong = null;
        target.mRecyclerPrice = null;
        target.mImgUserhead = null;
        target.mTxtUsername = null;
        target.mTxtVipState = null;
        target.mCompareRecycler = null;
        target.sendGiftBg = null;
        target.mTxtGiftTitle = null;
        target.mTxtGiftContent = null;
        target.mTxtAgree = null;

        // Listeners are detached so these views stop holding anonymous listeners that reference
        // the activity.
        viewGroupVipLifelong.setOnClickListener(null);
        viewGroupVipLifelong = null;
        viewGroupVipLifelongShare.setOnClickListener(null);
        viewGroupVipLifelongShare = null;
        viewGroupBuy.setOnClickListener(null);
        viewGroupBuy = null;

        // The base class releases its bindings last, after this subclass has cleared everything it
        // set.
        super.unbind();
    }
}
