/*
 * Signs a user in by a password, by an SMS code or by a WeChat authorization. initData builds the
 * country dialog, the clickable agreement text and the WeChat API handle. Its text watchers enable
 * the main button only while the needed fields hold text. isPwdMode, switched by the two tabs,
 * decides what the button sends and how the watchers judge the fields. Requests go through the
 * injected AccountPresenter. The CountdownView methods showCountdown, showVerifyResult and
 * showBindResult pick the next screen from the results. The WeChat path is split: the click sets
 * wxLoginPending, and onResume later reads the stored code and sends it.
 */
package com.rallarex.peltavik.ui.login;

import app.view2.CountdownView;
import app.diary.presenter.AccountPresenter;
import app.core.diary.presenter.PasswordLoginCallback;
import app.core.diary.presenter.VerifyCodeCallback;
import app.core.diary.presenter.WxLoginCallback;
import app.ui.login.LoginCountryListener;
import app.ui.login.PrivacyPolicyClickListener;
import app.ui.login.UserAgreementClickListener;
import app.diary.core.AppPrefs;
import app.ui.dialog.CountryCodeDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.AssetsTool;

/**
 * 登录界面
 */
public class LoginActivity extends RxBaseActivity<AccountPresenter> implements CountdownView {

    @BindView(R.id.login_phone_prefix)
    public TextView loginPhonePrefix;
    @BindView(R.id.enter_phone)
    public EditText enterPhone;
    @BindView(R.id.mImgClean)
    public ImageView mImgClean;
    @BindView(R.id.mTxtTabPwd)
    public TextView mTxtTabPwd;
    @BindView(R.id.mTxtTabYzm)
    public TextView mTxtTabYzm;
    @BindView(R.id.enter_pwd_et)
    public EditText enterPwdEt;
    @BindView(R.id.mTxtPwdPrefix)
    public TextView mTxtPwdPrefix;
    @BindView(R.id.mTxtForgetPwd)
    public TextView mTxtForgetPwd;
    @BindView(R.id.show_pwd_iv)
    public ImageView showPwdIv;
    @BindView(R.id.send_verify_tv)
    public TextView sendVerifyTv;
    @BindView(R.id.agree_clause_tv)
    public CheckBox agreeClauseTv;
    @BindView(R.id.mImgClose)
    public ImageView mImgClose;

    /**
     * Default area code until the country dialog changes it. It is sent with both password and
     * code requests and handed to every next screen.
     */
    public String phoneArea = "86";
    public String phone;
    public CountryCodeDialog countryDialog;
    public List<CountryCodeModel> countryCodes;
    /**
     * False means code login, the default, and true means password login. The tab clicks set it,
     * and both text watchers and the send button read it.
     */
    public boolean isPwdMode = false;
    /**
     * Kept after a password login so showVerifyResult can forward it to the WeChat binding screen.
     */
    public String password;
    public IWXAPI wxApi;
    /**
     * Set just before the WeChat request. onResume consumes it once to look for the returned code.
     */
    public boolean wxLoginPending = false;

    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).loginActivityInjector.injectMembers(this);

    }

    @Override
    public void initData() {
        // Caches the JPush registration id in AppPrefs each time this screen initializes.
        AppPrefs.setJPushId(JPushInterface.getRegistrationID(this));
        countryCodes = AssetsTool.getCountryCodeData(LoginActivity.this);
        countryDialog = new CountryCodeDialog(this, countryCodes);

        if (tvTitle != null) {
            tvTitle.setText("您好！欢迎使用日刻");
        }
        if (tvBack != null) {
            tvBack.setVisibility(View.INVISIBLE);
        }

        mImgClose.setVisibility(View.VISIBLE);

        // The first 《…》 pair becomes the user-agreement link and the last pair the privacy link.
        // For example, with the text 同意《A》和《B》 the first span covers indices 2 to 5 (exclusive)
        // and the second covers 6 to 9. The text must contain both bracket marks, or the -1
        // indices make setSpan throw.
        String protocolText = agreeClauseTv.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(protocolText);
        UserAgreementClickListener userAgreementListener = new UserAgreementClickListener(this, this);
        PrivacyPolicyClickListener privacyPolicyListener = new PrivacyPolicyClickListener(this, this);
        ssb.setSpan(userAgreementListener, protocolText.indexOf("《"), protocolText.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyPolicyListener, protocolText.lastIndexOf("《"), protocolText.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the tap flash on the links. LinkMovementMethod is what
        // lets the spans receive clicks at all.
        agreeClauseTv.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        agreeClauseTv.setText(ssb);
        agreeClauseTv.setMovementMethod(LinkMovementMethod.getInstance());

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Shows the clear icon while the phone field has text. An empty phone always disables the
        // button.
        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImgClean.setVisibility(View.VISIBLE);
                    if (isPwdMode) {
                        // In password mode the button needs both fields. While the password is
                        // still empty, the button's state is left unchanged.
                        if (enterPwdEt.getText().length() > 0) {
                            sendVerifyTv.setEnabled(true);
                        }
                    } else {
                        sendVerifyTv.setEnabled(true);
                    }
                } else {
                    mImgClean.setVisibility(View.GONE);
                    sendVerifyTv.setEnabled(false);
                }
            }
        });
        // Mirror of the phone watcher for the password field, which also drives the show-password
        // icon.
        enterPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    showPwdIv.setVisibility(View.VISIBLE);
                    if (isPwdMode) {
                        if (enterPhone.getText().length() > 0) {
                            sendVerifyTv.setEnabled(true);
                        }
                    } else {
                        sendVerifyTv.setEnabled(true);
                    }
                } else {
                    // An emptied password also resets the eye toggle and masks the field, so the
                    // next password typed starts hidden.
                    sendVerifyTv.setEnabled(false);
                    showPwdIv.setVisibility(View.GONE);
                    showPwdIv.setSelected(false);
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.mImgClose, R.id.mTxtTabYzm, R.id.mTxtForgetPwd, R.id.mTxtTabPwd, R.id.login_phone_prefix, R.id.mImgClean, R.id.show_pwd_iv, R.id.send_verify_tv, R.id.mImgWxLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Code tab: hides the password row and the eye icon, and turns the main button into a
            // send-code button.
            case R.id.mTxt_tab_yzm:
                isPwdMode = false;
                mTxtTabYzm.setTextColor(getResources().getColor(R.color.color_text_222222));
                mTxtTabYzm.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                mTxtTabPwd.setTextColor(getResources().getColor(R.color.color_text_c0c0c0));
                mTxtTabPwd.setTypeface(Typeface.DEFAULT);
                enterPwdEt.setVisibility(View.GONE);
                mTxtPwdPrefix.setVisibility(View.GONE);
                mTxtForgetPwd.setVisibility(View.GONE);
                showPwdIv.setVisibility(View.GONE);
                sendVerifyTv.setText("发送验证码");
                break;
            // Password tab: shows the password row and the forget link. The eye icon appears only
            // if a password has already been typed.
            case R.id.mTxt_tab_pwd:
                isPwdMode = true;
                sendVerifyTv.setText("登录");
                mTxtTabYzm.setTextColor(getResources().getColor(R.color.color_text_c0c0c0));
                mTxtTabYzm.setTypeface(Typeface.DEFAULT);
                mTxtTabPwd.setTextColor(getResources().getColor(R.color.color_text_222222));
                mTxtTabPwd.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                enterPwdEt.setVisibility(View.VISIBLE);
                mTxtPwdPrefix.setVisibility(View.VISIBLE);
                mTxtForgetPwd.setVisibility(View.VISIBLE);
                if (enterPwdEt.getText().length() > 0) {
                    showPwdIv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mImg_close:
                finish();
                break;
            case R.id.mTxt_forget_pwd:
                // The typed phone and the current area are passed along so the reset screen can
                // start from them.
                phone = enterPhone.getText().toString().trim();
                JumpActivityTool.startForgetPwdActivity(this, phone, phoneArea, "", 2, "");
                break;
            case R.id.login_phone_prefix:
                countryDialog.show();
                // The listener is replaced on every click, so the selection reports to a fresh
                // LoginCountryListener for this activity.
                countryDialog.selectListener = new LoginCountryListener(this);
                break;
            case R.id.mImg_clean:
                if (!TextUtils.isEmpty(enterPhone.getText().toString().trim())) {
                    enterPhone.setText("");
                }
                break;
            case R.id.show_pwd_iv:
                // The icon's selected state doubles as the flag for whether the password is shown.
                showPwdIv.setSelected(!showPwdIv.isSelected());
                if (showPwdIv.isSelected()) {
                    //选中之后，密码可见
                    //显示密码
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //否则就是密码不可显示
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //将光标移到最后。
                enterPwdEt.setSelection(enterPwdEt.getText().length());
                break;
            case R.id.sendVerifyTv:
                // The keyboard is hidden first, even when the checks below then fail.
                AppTool.hideKeyboard(this);
                // Both login routes require the agreement box to be checked. Otherwise only a
                // toast is shown.
                if (agreeClauseTv.isChecked()) {
                    if (isPwdMode) {
                        // Password login sends the phone and password as typed. Both must be
                        // non-empty.
                        phone = enterPhone.getText().toString();
                        password = enterPwdEt.getText().toString();
                        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                            AccountPresenter presenter = this.presenter;
                            PhoneParams params = new PhoneParams();
                            params.setMobile_area(phoneArea);
                            params.setMobile(phone);
                            params.setPassword(password);
                            params.setTarget("1");
                            params.setAccustom("3");
                            presenter.subscribe(presenter.api.loginNew(params), new PasswordLoginCallback(presenter));
                        } else {
                            ToastManager.shortShow(getString(R.string.tv_spleaseenter_accountandpwd));
                        }
                    } else {
                        // Code login trims the phone and requests a code of type "5". The verify
                        // screen opens from showCountdown, not here.
                        phone = enterPhone.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            AccountPresenter presenter = this.presenter;
                            PhoneParams params = new PhoneParams();
                            params.setMobile(phone);
                            params.setMobile_area(phoneArea);
                            params.setType("5");
                            presenter.subscribe(presenter.api.sendCode(params), new VerifyCodeCallback(presenter));
                        } else {
                            ToastManager.shortShow(getString(R.string.tv_spleaseenter_accountandnum));
                        }
                    }
                } else {
                    ToastManager.shortShow("请先阅读并同意《用户协议》和《隐私条款》");
                }
                break;
            case R.id.wxLoginIv:
                if (agreeClauseTv.isChecked()) {
                    // Without WeChat installed, the click returns before setting the pending flag,
                    // so onResume does nothing.
                    if (!wxApi.isWXAppInstalled()) {
                        ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
                        return;
                    }
                    // Set before sendReq, so that when WeChat returns and this activity resumes,
                    // onResume knows to look for a code.
                    wxLoginPending = true;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "test_login";
                    wxApi.sendReq(req);
                } else {
                    ToastManager.shortShow("请先阅读并同意《用户协议》和《隐私条款》");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCountdown() {
        // Opens code entry for the phone and area last read by the send button, with type 1.
        JumpActivityTool.startEnterVerifyActivity(this, phone, phoneArea, 1, "");
    }

    @Override
    public void showVerifyResult(LoginModel model) {
        if (model != null) {
            // A has_wx of 0 opens the WeChat binding screen with the phone, area and password. Any
            // other value opens the home screen. A null model does nothing.
            int hasWx = model.getHas_wx();
            if (hasWx == 0) {
                JumpActivityTool.startBindWxActivity(this, phone, phoneArea, password, 2);
            } else {
                JumpActivityTool.startHomeActivity(this, model);
            }
        }
    }

    @Override
    public void showBindResult(LoginModel model) {
        if (model != null) {
            int hasmobile = model.getHas_mobile();
            // A has_mobile of 0 opens ForgetPwdActivity with 3 and the returned wxinfo, so a phone
            // can be entered. Any other value opens the home screen.
            if (hasmobile == 0) {
                JumpActivityTool.startForgetPwdActivity(this, phone, phoneArea, "", 3, model.getWxinfo());
            } else {
                JumpActivityTool.startHomeActivity(this, model);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wxLoginPending) {
            // The flag is cleared before the code is read, so each WeChat attempt is checked once
            // even if the code is missing.
            wxLoginPending = false;
            String weixinCode = AppPrefs.getWxLoginCode();
            // Only an empty stored code is skipped. Any other value is sent to authNew.
            if (!"".equals(weixinCode)) {
                AccountPresenter presenter = this.presenter;
                PhoneParams params = new PhoneParams();
                params.setCode(weixinCode);
                presenter.subscribe(presenter.api.authNew(params), new WxLoginCallback(presenter));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returning RESULT_OK also ends the login screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while it is showing. A hidden dialog keeps its reference.
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.dismiss();
            countryDialog = null;
        }
    }

    /**
     * ClickableSpan base that paints link text in the dark text colour, with no underline and no
     * shadow. Subclasses supply onClick.
     */
    public static abstract class NoUnderlineSpan extends ClickableSpan {
        /**
         * Held weakly so that a span kept by a TextView does not keep the context alive.
         */
        public WeakReference<Context> contextRef;

        public NoUnderlineSpan(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(contextRef.get(), R.color.color_text_222222));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
