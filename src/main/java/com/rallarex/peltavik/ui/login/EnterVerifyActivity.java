/*
 * initData reads the verify type, phone number, area and wxinfo from the intent, hooks the
 * VerifyCodeLayout into the lifecycle and starts a 60-second countdown that keeps the resend link
 * disabled until it ends. Tapping resend asks the presenter for a new code, and hideProgress
 * restarts the countdown. A sign-in result opens either the WeChat binding screen or the home
 * screen depending on getHas_wx().
 */
package com.rallarex.peltavik.ui.login;

import app.view2.SignInView;
import app.diary.presenter.SignInProgressCallback;
import app.diary.presenter.SignInPresenterProvider;
import app.diary.core.AppPrefs;
import app.ui.login.VerifyCodeListener;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import com.rallarex.peltavik.widget.VerifyCodeLayout;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * 输入验证码的页面
 */

public class EnterVerifyActivity extends RxBaseActivity<SignInPresenterProvider> implements SignInView {

    @BindView(R.id.mTxt_center_top_title)
    public TextView mTxtCenterTopTitle;
    @BindView(R.id.sendPhone_tv)
    public TextView sendPhoneTv;
    @BindView(R.id.resendVerify_tv)
    public TextView resendVerify;
    @BindView(R.id.verifyCodeLayout_id)
    public VerifyCodeLayout verifyCodeLayout;
    /**
     * Chooses the title and the SMS type sent on resend; defaults to 1 when the intent has no
     * verify_type.
     */
    public int verifyType;
    public String phoneArea, wxInfo;
    public Lifecycle lifecycle;
    /**
     * Passed to the WeChat binding screen as the code argument when the account needs binding.
     */
    public String verifyCode = "";
    public String phoneNum;
    public ResendTimer resendTimer;

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("输入验证码");
        }
        Intent intent = getIntent();
        verifyType = intent.getIntExtra("verify_type", 1);
        phoneNum = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        wxInfo = intent.getStringExtra("wxinfo");
        if (!TextUtils.isEmpty(phoneNum))
            sendPhoneTv.setText(getResources().getString(R.string.send_verify_msg, phoneNum));
        lifecycle = getLifecycle();
        // The layout observes this activity's lifecycle; onDestroy removes it again, which relies
        // on lifecycle being set here.
        lifecycle.addObserver(verifyCodeLayout);
        if (verifyType == 4) mTxtCenterTopTitle.setText("更换手机号");

        // 60000 ms total with 1000 ms ticks: each tick shows mills / 1000 seconds, e.g. 42000 ms
        // left shows 42, and onFinish restores full opacity, clickability and the plain resend
        // text.
        resendTimer = new ResendTimer(60000, 1000, new ResendTimer.TimerListener() {
            @Override
            public void onFinish() {
                resendVerify.setAlpha(1f);
                resendVerify.setClickable(true);
                resendVerify.setText(getString(R.string.resend_verify_msg));
            }

            @Override
            public void onTick(long mills) {
                resendVerify.setAlpha(.5f);
                resendVerify.setClickable(false);
                resendVerify.setText(getString(R.string.resend_verify_tick_msg, String.valueOf(mills / 1000)));
            }
        });
        resendTimer.start();
        // Calling onTick directly applies the disabled state at once instead of waiting for the
        // timer's first posted tick; until that tick the label shows 1000 / 1000 = 1.
        resendTimer.onTick(1000);
        verifyCodeLayout.setOnInputOverListener(new VerifyCodeListener(this));
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).enterVerifyActivityInjector.injectMembers(this);
    }

    @Override
    public void hideProgress() {
        if (resendTimer != null) {
            // start() returns the timer, so this one chain restarts the countdown from 60 seconds
            // and disables the link immediately.
            resendTimer.start().onTick(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.removeObserver(verifyCodeLayout);
        if (resendTimer != null) {
            // With the listener detached, any tick the timer still delivers becomes a no-op, since
            // ResendTimer checks for null before forwarding.
            if (resendTimer.timerListener != null) {
                resendTimer.timerListener = null;
            }
            resendTimer = null;
        }
    }

    @OnClick(R.id.resendVerify_tv)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.resendVerify_tv) {
            // 按验证类型换算接口所需的短信类型
            String type = "";
            // Maps verify type to the SMS type string: 2 to "3", 1 to "5", 3 to "1", 4 to "2"; any
            // other type sends an empty string.
            if (verifyType == 2) {
                type = "3";
            } else if (verifyType == 1) {
                type = "5";
            } else if (verifyType == 3) {
                type = "1";
            } else if (verifyType == 4) {
                type = "2";
            }
            PhoneParams params = new PhoneParams();
            params.setMobile(phoneNum);
            params.setMobile_area(phoneArea);
            params.setType(type);
            presenter.subscribe(presenter.api.sendCode(params), new SignInProgressCallback(presenter));
        }
    }

    @Override
    public void showNetworkError() {
        // Stores the phone number under user_mobile before UserInfoActivity starts.
        AppPrefs.kv.putString("user_mobile", phoneNum);
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_verify;
    }

    @Override
    public void showBindSuccess(final LoginModel data) {
        if (data != null) {
            JumpActivityTool.startHomeActivity(this, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes this screen, passing RESULT_OK on to its own
        // caller; other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showSignInResult(LoginModel data) {
        if (data != null) {
            // A has_wx of 0 opens BindWxActivity with 1 as the last argument; any other value goes
            // straight to the home screen.
            if (data.getHas_wx() == 0) {
                JumpActivityTool.startBindWxActivity(this, phoneNum, phoneArea, verifyCode, 1);
            } else {
                JumpActivityTool.startHomeActivity(this, data);
            }
        }
    }

    /**
     * Forwards CountDownTimer callbacks to a replaceable listener, so setting timerListener to
     * null silences both callbacks.
     */
    public static class ResendTimer extends CountDownTimer {

        public TimerListener timerListener;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ResendTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
            super(millisInFuture, countDownInterval);
            this.timerListener = listener;
        }

        @Override
        public void onFinish() {
            if (timerListener != null) {
                timerListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (timerListener != null) {
                timerListener.onTick(millisUntilFinished);
            }
        }

        /**
         * mills is the remaining time in milliseconds, whether it comes from CountDownTimer or
         * from a direct onTick call.
         */
        public interface TimerListener {

            void onFinish();

            void onTick(long mills);
        }
    }
}
