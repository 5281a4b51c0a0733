/*
 * Wires the forget-password screen's views to its activity once the layout exists, and undoes that
 * wiring on unbind. The constructor looks up each required view and stores the typed ones in the
 * activity's fields. It routes clicks on the four clickable views to onViewClicked through
 * debounced listeners. It also keeps those four views itself so unbind can detach their listeners
 * after the activity's fields are cleared. A second unbind throws.
 */
package com.rallarex.peltavik.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared first in unbind. A null here is how a repeated unbind is detected.
     */
    public ForgetPwdActivity target;

    /**
     * These four views are held here only so that unbind can remove their click listeners, because
     * the matching activity fields are nulled there too.
     */
    public View phonePrefixView;
    public View sendVerifyView;
    public View delIconView;
    public View showPwdView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.mTxtCenterTopTitle = Utils.findRequiredViewAsType(source, R.id.mTxtCenterTopTitle, "field 'mTxtCenterTopTitle'", TextView.class);
        View phonePrefix;
        phonePrefix = Utils.findRequiredView(source, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix' and method 'onViewClicked'");
        target.findLoginPhonePrefix = Utils.castView(phonePrefix, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix'", TextView.class);
        this.phonePrefixView = phonePrefix;
        // DebouncingOnClickListener ignores a click posted before the previous one has been
        // handled, so a rapid double tap reaches onViewClicked once.
        phonePrefix.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.findEnterPhone = Utils.findRequiredViewAsType(source, R.id.find_enter_phone, "field 'findEnterPhone'", EditText.class);
        View sendVerify;
        sendVerify = Utils.findRequiredView(source, R.id.find_send_verify, "field 'findSendVerify' and method 'onViewClicked'");
        // Only the type is checked here. The activity has no field for this view, so the cast
        // result is not kept.
        Utils.castView(sendVerify, R.id.find_send_verify, "field 'findSendVerify'", TextView.class);
        this.sendVerifyView = sendVerify;
        sendVerify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View delIcon;
        delIcon = Utils.findRequiredView(source, R.id.find_del_iv, "field 'findDelIv' and method 'onViewClicked'");
        target.findDelIv = Utils.castView(delIcon, R.id.find_del_iv, "field 'findDelIv'", ImageView.class);
        this.delIconView = delIcon;
        delIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View showPwd;
        showPwd = Utils.findRequiredView(source, R.id.find_show_pwd_iv, "field 'findShowPwdIv' and method 'onViewClicked'");
        target.findShowPwdIv = Utils.castView(showPwd, R.id.find_show_pwd_iv, "field 'findShowPwdIv'", ImageView.class);
        this.showPwdView = showPwd;
        showPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Order: the target's fields are cleared first, then listeners are detached from the kept
        // views, then the base class clears its own bindings.
        ForgetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTxtCenterTopTitle = null;
            target.findLoginPhonePrefix = null;
            target.findEnterPhone = null;
            target.findDelIv = null;
            target.findShowPwdIv = null;
            this.phonePrefixView.setOnClickListener(null);
            this.phonePrefixView = null;
            this.sendVerifyView.setOnClickListener(null);
            this.sendVerifyView = null;
            this.delIconView.setOnClickListener(null);
            this.delIconView = null;
            this.showPwdView.setOnClickListener(null);
            this.showPwdView = null;
            super.unbind();
        }
    }
}
