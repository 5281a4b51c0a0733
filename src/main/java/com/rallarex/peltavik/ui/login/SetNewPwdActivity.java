/*
 * Lets the user set a new password for a phone number passed in through the launching intent,
 * after confirming an SMS code. initData reads the number and area code, starts a 60-second
 * countdown, and shows the number highlighted inside a hint. It also keeps the confirm button
 * disabled until the password field gets text. The three handled clicks either request a fresh
 * code, submit the code and new password through the injected presenter, or toggle password
 * visibility. Through the LoadingView callbacks, showLoading restarts the countdown and
 * hideLoading opens the login screen.
 */
package com.rallarex.peltavik.ui.login;

import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.LoadingView;
import app.ui.login.CodeCountdownTimer;
import app.diary.presenter.ProfilePresenter;
import app.diary.presenter.ListLoadCallback;
import app.diary.presenter.ProfileLoadingCallback;
import app.ui.dialog.CountryCodeDialog;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.params.PhoneParams;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.AssetsTool;
import app.common.text.util.StringUtils;

public class SetNewPwdActivity extends RxBaseActivity<ProfilePresenter> implements LoadingView {
    @BindView(R.id.mTxtTophint)
    public TextView mTxtTophint;
    @BindView(R.id.mTxtGetCode)
    public TextView mTxtGetCode;


    @BindView(R.id.mEdt_verify_code)
    public EditText mEdtVerifyCode;
    @BindView(R.id.enterPwdEt)
    public EditText enterPwdEt;
    @BindView(R.id.show_pwd_iv)
    public ImageView showPwdIv;
    @BindView(R.id.accLoginTv)
    public TextView accLoginTv;

    public String phoneNumber;
    /**
     * Default area code; initData replaces it with the intent extra.
     */
    public String phoneArea = "86";

    /**
     * Created and started in initData, restarted by showLoading, and cancelled and nulled in
     * onDestroy; the null checks cover calls made after that.
     */
    public CountDownTimer countDownTimer;
    public CountryCodeDialog countryCodeDialog;

    @Override
    public void initData() {
        List<CountryCodeModel> countryCodeModels = AssetsTool.getCountryCodeData(this);
        countryCodeDialog = new CountryCodeDialog(this, countryCodeModels);
        phoneNumber = getIntent().getStringExtra("phonenum");
        phoneArea = getIntent().getStringExtra("phonearea");
        if (tvTitle != null)
            tvTitle.setText("重置密码");
        // Runs for 60 000 ms with a tick every 1 000 ms and starts as soon as the screen is set
        // up.
        countDownTimer = new CodeCountdownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();

        // The prefix is four characters long, which is why the colour span below starts at index
        // 4.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("已向手机");
        stringBuilder.append(StringUtils.builder("+").append(phoneArea).append(" ").append(phoneNumber).toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_theme));
        // The span covers the text as it stands before the suffix is added. With area "86" and an
        // 11-digit number, "+86 " plus 11 digits is 15 characters, so the span is [4, 19). Its
        // exclusive end keeps the suffix appended next uncoloured.
        stringBuilder.setSpan(colorSpan, 4, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append("发送短信验证码");
        mTxtTophint.setText(stringBuilder);

        // Starts disabled; the watcher below enables it on the first typed character. The click
        // handler still checks both fields, since the verification code field is not watched.
        accLoginTv.setEnabled(false);
        enterPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button and shows the eye icon that toggles
                // visibility.
                if (s.length() > 0) {
                    accLoginTv.setEnabled(true);
                    showPwdIv.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the field hides the eye icon, clears its state and masks input
                    // again.
                    showPwdIv.setVisibility(View.GONE);
                    showPwdIv.setSelected(false);
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void initPresenter() {

        // Builds the Dagger component from the activity module and the app-wide component, then
        // uses its injector for this activity to fill the injected fields. onViewClicked
        // dereferences presenter, so injection must have happened before any click.
        DaggerActivityComponent.ActivityComponentBuilder daggerBuilder = DaggerActivityComponent.builder();
        daggerBuilder.setActivityModule(new ActivityHolder(this));
        daggerBuilder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) daggerBuilder.build()).setNewPwdActivityInjector.injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_pwd;
    }


    @OnClick({R.id.mTxtGetCode, R.id.show_pwd_iv, R.id.accLoginTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Requests a new SMS code for the same area and number; the type value "3" is passed
            // to the API unchanged.
            case R.id.mTxtGetCode:
                PhoneParams codeParams = new PhoneParams();
                codeParams.setMobile_area(phoneArea);
                codeParams.setMobile(phoneNumber);
                codeParams.setType("3");
                presenter.subscribe(presenter.api.sendCode(codeParams), new ProfileLoadingCallback(presenter));
                break;
            case R.id.accLoginTv:
                AppTool.hideKeyboard(SetNewPwdActivity.this);
                String code = mEdtVerifyCode.getText().toString();
                String newPwd = enterPwdEt.getText().toString();
                // Both fields must be non-empty; otherwise a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(newPwd)) {
                    ToastManager.shortShow("请完善您的信息");
                    break;
                }
                PhoneParams pwdParams = new PhoneParams();
                pwdParams.setMobile_area(phoneArea);
                pwdParams.setMobile(phoneNumber);
                pwdParams.setCode(code);
                pwdParams.setNew_password(newPwd);
                presenter.subscribe(presenter.api.changePassword(pwdParams), new ListLoadCallback(presenter));
                break;
            case R.id.show_pwd_iv:
                // Toggling needs text in the field; on an empty field a hint toast is shown
                // instead. The icon's selected state decides the mode: selected means the password
                // is shown as plain text.
                if (enterPwdEt.getText().length() > 0) {
                    showPwdIv.setSelected(!showPwdIv.isSelected());
                    if (showPwdIv.isSelected()) {
                        // The else branch restores the masked text type, the same one used when the
                        // field is emptied.
                        enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见和不可见的切换
                    } else {
                        enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    // Puts the cursor back at the end of the text after the input type change.
                    enterPwdEt.setSelection(enterPwdEt.getText().length());
                } else {
                    ToastManager.shortShow(getString(R.string.hint_enter_newpwd));
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // CountDownTimer.start resets the finish time to now plus the full duration, so each call
        // restarts the 60-second countdown.
        if (countDownTimer != null)
            countDownTimer.start();
    }

    @Override
    public void hideLoading() {
        // Opens the login screen; this activity is not finished here.
        startActivity(new Intent(this, LoginActivity.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while it is showing, and the field is cleared only in that
        // case.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
        if (countDownTimer != null) {
            // Cancelling stops further tick and finish callbacks from reaching the destroyed
            // activity.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
