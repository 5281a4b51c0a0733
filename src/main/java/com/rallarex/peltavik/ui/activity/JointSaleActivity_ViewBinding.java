/*
 * Connects the activity's layout to its fields and click handler. The constructor finds each
 * required view in source, stores it on the target, and routes clicks on four views to the
 * target's onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.rallarex.peltavik.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class JointSaleActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind treats null as the mark that the bindings
     * were already cleared.
     */
    public JointSaleActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    public View viewAppointment;

    public View viewShare;

    public View viewPersonalBuy;

    public View viewGroupBuy;

    @UiThread
    public JointSaleActivity_ViewBinding(final JointSaleActivity targets, View source) {
        super(targets, source);

        target = targets;

        View view;
        // Each lookup fails if the id is missing or has the wrong type, and the description string
        // names the field in that error.
        targets.mTxtActivityDate = Utils.findRequiredViewAsType(source, R.id.txt_activity_date, "field 'mTxtActivityDate'", TextView.class);
        targets.mTxtBigGiftTitle = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_title, "field 'mTxtBigGiftTitle'", TextView.class);
        targets.mTxtBigGiftPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_price, "field 'mTxtBigGiftPrice'", TextView.class);
        targets.mTxtBigGiftOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_old_price, "field 'mTxtBigGiftOldPrice'", TextView.class);
        targets.mRGGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRGGroup'", RadioGroup.class);
        targets.mRBCt = Utils.findRequiredViewAsType(source, R.id.rb_ct, "field 'mRBCt'", RadioButton.class);
        targets.mRBCr = Utils.findRequiredViewAsType(source, R.id.rb_cr, "field 'mRBCr'", RadioButton.class);
        targets.mRBTr = Utils.findRequiredViewAsType(source, R.id.rb_tr, "field 'mRBTr'", RadioButton.class);
        targets.mTxtGroupPrice = Utils.findRequiredViewAsType(source, R.id.txt_group_price, "field 'mTxtGroupPrice'", TextView.class);
        targets.mTxtGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_group_old_price, "field 'mTxtGroupOldPrice'", TextView.class);
        targets.mRecyclerAlone = Utils.findRequiredViewAsType(source, R.id.recycler_alone,
                "field 'mRecyclerAlone'", RecyclerView.class);
        // txt_appointment is both a field and a click target, so it is found once with
        // findRequiredView and then cast for the field.
        view = Utils.findRequiredView(source, R.id.txt_appointment, "field 'mTxtAppointment' and method 'onClick'");
        targets.mTxtAppointment = Utils.castView(view, R.id.txt_appointment, "field 'mTxtAppointment'", TextView.class);
        viewAppointment = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // reset, which guards against double submits from the buy and appointment buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targets.onClick(v);
            }
        });
        // share_txt is only a click target, so no field on the activity is set for it.
        view = Utils.findRequiredView(source, R.id.share_txt, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targets.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_buy_tv, "method 'onClick'");
        viewPersonalBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targets.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_buy_tv, "method 'onClick'");
        viewGroupBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targets.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JointSaleActivity targets = target;
        // A second unbind throws instead of clearing again.
        if (targets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so any later unbind sees the bindings as already released.
        target = null;

        targets.mTxtActivityDate = null;
        targets.mTxtBigGiftTitle = null;
        targets.mTxtBigGiftPrice = null;
        targets.mTxtBigGiftOldPrice = null;
        targets.mRGGroup = null;
        targets.mRBCt = null;
        targets.mRBCr = null;
        targets.mRBTr = null;
        targets.mTxtGroupPrice = null;
        targets.mTxtGroupOldPrice = null;
        targets.mRecyclerAlone = null;
        targets.mTxtAppointment = null;

        // Listeners are detached so the views no longer call back into the destroyed activity.
        viewAppointment.setOnClickListener(null);
        viewAppointment = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewPersonalBuy.setOnClickListener(null);
        viewPersonalBuy = null;
        viewGroupBuy.setOnClickListener(null);
        viewGroupBuy = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
