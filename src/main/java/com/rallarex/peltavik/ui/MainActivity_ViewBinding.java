/*
 * Connects five buttons of the activity's layout to its single onClick handler and disconnects
 * them on teardown. The constructor looks up each button by resource id, keeps it in one of the
 * clickView fields, and attaches a debouncing listener that passes the clicked view to
 * MainActivity.onClick. That handler must tell the buttons apart by their id. unbind clears the
 * stored activity, detaches every listener and then hands over to the base binding, and it may run
 * only once.
 */
package com.rallarex.peltavik.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding{

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public MainActivity target2;
    public View clickViewOne;
    public View clickViewTwo;
    public View clickViewThree;
    public View clickViewFour;
    public View clickViewFive;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        super(target, view);
        this.target2 = target;

        // findRequiredView throws an exception naming "method 'onClick'" if the layout lacks this
        // id, so a renamed or removed button breaks construction instead of leaving a null field.
        this.clickViewOne = Utils.findRequiredView(view, R.id.note_btn, "method 'onClick'");
        // The debouncing wrapper drops a quick repeat click, so one double tap does not run
        // onClick twice.
        this.clickViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.clickViewTwo = Utils.findRequiredView(view, R.id.toremind_btn, "method 'onClick'");
        this.clickViewTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.clickViewThree = Utils.findRequiredView(view, R.id.mine_btn, "method 'onClick'");
        this.clickViewThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.clickViewFour = Utils.findRequiredView(view, R.id.tohealth_btn, "method 'onClick'");
        this.clickViewFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.clickViewFive = Utils.findRequiredView(view, R.id.todeal_btn, "method 'onClick'");
        this.clickViewFive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target2;
        // A second unbind would otherwise reach null listener fields; the explicit exception
        // reports the repeated call instead.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;

            // Detaching the listener drops the anonymous class's reference to the activity, so the
            // button no longer keeps the activity reachable.
            this.clickViewOne.setOnClickListener(null);
            this.clickViewOne = null;
            this.clickViewTwo.setOnClickListener(null);
            this.clickViewTwo = null;
            this.clickViewThree.setOnClickListener(null);
            this.clickViewThree = null;
            this.clickViewFour.setOnClickListener(null);
            this.clickViewFour = null;
            this.clickViewFive.setOnClickListener(null);
            this.clickViewFive = null;
            // Runs last, so the base binding's cleanup follows the clearing of this class's own
            // fields.
            super.unbind();
        }
    }
}
