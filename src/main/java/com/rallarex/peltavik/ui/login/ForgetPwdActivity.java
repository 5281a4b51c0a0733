/*
 * Collects a phone number in one of several modes chosen by the launching intent, asks the server
 * for a verification code and forwards to the next screen. initData reads the mode into showType
 * and adjusts the titles and the phone field to match. onViewClicked maps that mode to a code type
 * for sendVerifyCode, which subscribes through the injected presenter. showEmpty later uses the
 * same showType, plus the phone and area stored by sendVerifyCode, to pick the next activity. The
 * country dialog built in initData is shared by the prefix click and onDestroy.
 */
package com.rallarex.peltavik.ui.login;

import app.view2.EmptyView;
import app.diary.presenter.EmptyPresenterProvider;
import app.diary.presenter.EmptyCallback;
import app.ui.login.ForgetPwdCountryListener;
import app.ui.dialog.CountryCodeDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.params.PhoneParams;

import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.AssetsTool;

public class ForgetPwdActivity extends RxBaseActivity<EmptyPresenterProvider> implements EmptyView {

    @BindView(R.id.find_enter_phone)
    public EditText findEnterPhone;
    @BindView(R.id.find_del_iv)
    public ImageView findDelIv;
    @BindView(R.id.find_login_phone_prefix)
    public TextView findLoginPhonePrefix;
    @BindView(R.id.find_show_pwd_iv)
    public ImageView findShowPwdIv;
    @BindView(R.id.mTxtCenterTopTitle)
    public TextView mTxtCenterTopTitle;

    /**
     * Mode read from the intent extra show_set_newpwd_addmobile, and 1 when that extra is absent.
     * Values 2, 3 and 4 change the title, the code type sent and the next screen. With 1 the send
     * button does nothing.
     */
    public int showType = 1;
    /**
     * Passed on unchanged to the verify screen in the default branch of showEmpty.
     */
    public String wxInfo;
    /**
     * Set from the intent, then overwritten with the trimmed field text on each send, so showEmpty
     * forwards the number that was actually submitted.
     */
    public String phone;
    public String phoneArea;
    public CountryCodeDialog countryDialog;

    @Override
    public void initPresenter() {
        // Builds a per-activity component from the app-wide one and injects this activity's
        // members through its forgetPwdActivityInjector.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).forgetPwdActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        List<CountryCodeModel> countryCodeModels = AssetsTool.getCountryCodeData(this);
        countryDialog = new CountryCodeDialog(this, countryCodeModels);

        Intent intent = getIntent();
        intent.getStringExtra("code");
        phone = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        showType = intent.getIntExtra("show_set_newpwd_addmobile", 1);
        wxInfo = intent.getStringExtra("wxinfo");
        // Only an empty string falls back to 86. A missing extra leaves phoneArea null, and that
        // null is later put into the request as it is.
        if ("".equals(phoneArea)) phoneArea = "86";

        if (tvTitle != null) {
            tvTitle.setText("重置密码");
        }
        // Prefilled with the passed number. Modes 3 and 4 clear it again just below, so those
        // modes always start with an empty field.
        findEnterPhone.setText(phone);
        if (showType == 3) {
            setTitleText(getString(R.string.tv_settingnewpwd));
            findEnterPhone.setText("");
        }
        if (showType == 4) {
            mTxtCenterTopTitle.setText("更换手机号");
            if (tvTitle != null) {
                tvTitle.setText("输入新手机号");
            }
            findEnterPhone.setText("");
        }
        // Keeps the clear icon in step with the field: it is visible only while the field holds
        // text.
        findEnterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    findDelIv.setVisibility(View.VISIBLE);
                } else {
                    findDelIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode(String verifytype) {
        // Trimmed first, so input made only of spaces sends nothing and shows no message.
        phone = findEnterPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            EmptyPresenterProvider presenter = this.presenter;
            PhoneParams params = new PhoneParams();
            params.setMobile_area(phoneArea);
            params.setMobile(phone);
            params.setType(verifytype);
            // The response is handled by an EmptyCallback built around the same presenter.
            presenter.subscribe(presenter.api.sendCode(params), new EmptyCallback(presenter));
        }
    }

    /**
     * Chooses the next screen by showType. Mode 2 opens SetNewPwdActivity with verify_type 2 and
     * an empty wxinfo. Mode 4 opens the verify screen with type 4 and no wxinfo. Every other mode,
     * 1 and 3 included, opens it with type 3 and the wxInfo taken from the intent.
     */
    @Override
    public void showEmpty() {
        String phone = this.phone;
        String phonearea = this.phoneArea;
        if (showType == 2) {
            Intent intent = new Intent(this, SetNewPwdActivity.class);
            intent.putExtra("phonenum", phone);
            intent.putExtra("phonearea", phonearea);
            intent.putExtra("verify_type", 2);
            intent.putExtra("wxinfo", "");
            startActivity(intent);
        } else if (showType == 4) {
            JumpActivityTool.startEnterVerifyActivity(this, phone, phonearea, 4, "");
        } else {
            JumpActivityTool.startEnterVerifyActivity(this, phone, phonearea, 3, wxInfo);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.find_login_phone_prefix, R.id.find_del_iv, R.id.find_show_pwd_iv, R.id.find_send_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_login_phone_prefix:
                // The listener is replaced on every click, so each selection reports to a fresh
                // ForgetPwdCountryListener for this activity.
                countryDialog.show();
                countryDialog.selectListener = new ForgetPwdCountryListener(this);
                break;
            case R.id.find_del_iv:
                // Clearing an already blank field is skipped. Once the text is removed, the text
                // watcher hides this icon.
                if (!TextUtils.isEmpty(findEnterPhone.getText().toString().trim())) {
                    findEnterPhone.setText("");
                }
                break;
            case R.id.find_show_pwd_iv:
                // Toggling visibility only works once something has been typed. An empty field
                // shows a toast instead.
                if (findEnterPhone.getText().length() > 0) {
                    findShowPwdIv.setSelected(!findShowPwdIv.isSelected());
                    if (findShowPwdIv.isSelected()) {
                        //选中之后，密码可见
                        //显示密码
                        findEnterPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        //否则就是密码不可显示
                        findEnterPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    //将光标移到最后。
                    findEnterPhone.setSelection(findEnterPhone.getText().length());
                } else {
                    ToastManager.shortShow(getString(R.string.tv_splease_inputpwdandfind));
                }
                break;
            case R.id.find_send_verify:
                // Code type by mode: 2 sends "3", 4 sends "2", and 3 or any other value except 1
                // sends "1". Mode 1 sends nothing.
                if (showType == 2) {
                    sendVerifyCode("3");
                } else if (showType == 4) {
                    sendVerifyCode("2");
                } else if (showType != 1) {
                    sendVerifyCode("1");
                }
                break;
            default:
                // Only the four ids bound by the view binding are expected here. Any other id
                // throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returning RESULT_OK passes RESULT_OK on to whoever started this activity,
        // then closes it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while it is showing, so its window does not outlive the
        // activity. A hidden dialog keeps its reference.
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.dismiss();
            countryDialog = null;
        }
    }
}
