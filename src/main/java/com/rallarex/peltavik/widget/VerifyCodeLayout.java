/*
 * Four-box verification code entry: one EditText takes the typing, and the characters collected in
 * codes are shown in four TextViews. The helper text watcher and key listener are given this
 * layout. refreshCodeViews redraws the boxes from codes and, once four entries are present, hides
 * the keyboard and, when a listener is set, sends the joined code onward according to the owning
 * screen's verifyType. As a lifecycle observer it drops codeViews and clears codes on ON_DESTROY.
 */
package com.rallarex.peltavik.widget;

import app.diary.presenter.BindCallback;
import app.diary.common.presenter.LoginByCodeCallback;
import app.diary.presenter.SignInPresenterProvider;
import app.diary.presenter.SignInNetworkCallback;
import app.ui.login.VerifyCodeListener;
import app.ui.widget.helpers.VerifyCodeKeyListener;
import app.ui.widget.helpers.VerifyCodeTextWatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.login.EnterVerifyActivity;

import java.util.ArrayList;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class VerifyCodeLayout extends RelativeLayout implements LifecycleObserver {

    public InputMethodManager inputMethodManager;
    public EditText codeInput;
    /**
     * Fixed at four boxes; refreshCodeViews uses its length as the complete code length.
     */
    public TextView[] codeViews;
    /**
     * Entered characters in order, one string per box; final, so onDestroy clears it in place
     * rather than replacing it.
     */
    public final ArrayList<String> codes = new ArrayList<>();
    public OnInputOverListener inputOverListener;

    public VerifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this);
        codeInput = this.findViewById(R.id.et_code_Input);
        // Asks for the soft keyboard on the input while the view is still being constructed.
        inputMethodManager.showSoftInput(codeInput, 0);
        codeViews = new TextView[4];
        codeViews[0] = this.findViewById(R.id.tv_code_View1);
        codeViews[1] = this.findViewById(R.id.tv_code_View2);
        codeViews[2] = this.findViewById(R.id.tv_code_View3);
        codeViews[3] = this.findViewById(R.id.tv_code_View4);
        // Both helpers are handed this layout, giving them access to codes and refreshCodeViews.
        codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        codeInput.setOnKeyListener(new VerifyCodeKeyListener(this));
    }

    /**
     * After ON_DESTROY codeViews is null, so refreshCodeViews must not run past this point.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        codeViews = null;
        codes.clear();
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.inputOverListener = listener;
    }

    //输入完成回调
    public interface OnInputOverListener {
    }

    /**
     * 公共检测方法
     */
    public final void refreshCodeViews() {
        //给TextView赋值
        for (int i = 0; i < codeViews.length; i++) {
            if (i < codes.size()) {
                codeViews[i].setText(codes.get(i));
            } else {
                codeViews[i].setText("");
            }
        }
        // Only an exact count of four completes the code; fewer keeps waiting for input.
        if (codes.size() == codeViews.length) {
            //隐藏键盘
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }
            //回调监听
            if (inputOverListener != null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < codes.size(); i++) {
                    builder.append(codes.get(i));
                }
                String code = builder.toString();
                // The owning screen supplies phone number, area, verifyType and presenter; the
                // joined code is stored on it before dispatch.
                EnterVerifyActivity activity = ((VerifyCodeListener) inputOverListener).activity;
                activity.getLocalClassName();
                activity.verifyCode = code;
                int verifyType = activity.verifyType;
                // verifyType selects the follow-up: 2 opens the forgot-password screen with the
                // code, 1 logs in by code, 3 registers with the stored wxInfo, 4 changes the
                // mobile number; any other value only records the code.
                if (verifyType == 2) {
                    JumpActivityTool.startForgetPwdActivity(activity, activity.phoneNum, activity.phoneArea, code, 1, "");
                } else if (verifyType == 1) {
                    SignInPresenterProvider presenter = activity.presenter;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(activity.phoneNum);
                    params.setMobile_area(activity.phoneArea);
                    params.setCode(code);
                    // Each network branch builds PhoneParams from the same phone, area and code
                    // and subscribes the request through the presenter with a callback bound to
                    // that presenter.
                    presenter.subscribe(presenter.api.loginByCodeNew(params), new LoginByCodeCallback(presenter));
                } else if (verifyType == 3) {
                    SignInPresenterProvider presenter = activity.presenter;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(activity.phoneNum);
                    params.setMobile_area(activity.phoneArea);
                    params.setCode(code);
                    params.setWxinfo(activity.wxInfo);
                    presenter.subscribe(presenter.api.wxRegister(params), new BindCallback(presenter));
                } else if (verifyType == 4) {
                    SignInPresenterProvider presenter = activity.presenter;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(activity.phoneNum);
                    params.setMobile_area(activity.phoneArea);
                    params.setCode(code);
                    presenter.subscribe(presenter.api.changeMobile(params), new SignInNetworkCallback(presenter));
                }
            }
        }
    }
}
