/*
 * Links a WeChat account to a phone login. initData reads the phone number, area, code or password
 * and origin type from the intent and registers the WeChat API. The bind button sends an
 * authorization request and sets waitingForAuth. When the user returns, onResume reads the stored
 * WeChat code and submits it with the phone credentials through the injected presenter, and a
 * non-null LoginModel in showLogin or showRegister opens the home screen.
 */
package com.rallarex.peltavik.ui.login;

import app.view2.LoginView;
import app.diary.presenter.AccountCallback;
import app.diary.presenter.SignInCallback;
import app.diary.presenter.SyncPresenter;
import app.diary.core.AppPrefs;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class BindWxActivity extends RxBaseActivity<SyncPresenter> implements LoginView {
    @BindView(R.id.img_bind_logo)
    public ImageView mImgBindLogo;
    /**
     * Set by the bind button and consumed by the next onResume, so only a resume that follows an
     * authorization request can trigger a login.
     */
    public boolean waitingForAuth = false;
    public IWXAPI wxApi;
    /**
     * 1 selects the verification-code login in onResume; any other value, including the default 0,
     * sends the credential as a password.
     */
    public int fromType;
    public String phoneNum;
    public String phoneArea;
    public String verifyCodeOrPassword;

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("绑定微信");
        }
        // Only on API levels above P is the logo replaced with the square variant; older levels
        // keep the layout's image.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mImgBindLogo.setImageResource(R.mipmap.ic_bind_wx_square);
        }
        fromType = getIntent().getIntExtra("isFromType", 0);
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneArea = getIntent().getStringExtra("phoneArea");
        verifyCodeOrPassword = getIntent().getStringExtra("verifyCodeOrPassword");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).bindWxActivityInjector.injectMembers(this);
    }

    @OnClick(R.id.bind_wx_immediately)
    public void onClick(View v) {
        // 请求微信授权，回到页面后在 onResume 中处理授权码
        if (v.getId() == R.id.bind_wx_immediately) {
            // Set before sendReq because the WeChat app takes the foreground and the result is
            // picked up in onResume, not in a callback here.
            waitingForAuth = true;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "test_login";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForAuth) {
            // Cleared before the code is read, so later resumes without a new request do nothing.
            waitingForAuth = false;
            String wxCode = AppPrefs.getWxLoginCode();
            // With an empty stored code no request is made and the page stays open.
            if (!"".equals(wxCode)) {
                if (fromType == 1) {
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setCode(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    // The code path reports through AccountCallback, the password path below
                    // through SignInCallback.
                    presenter.subscribe(presenter.api.loginByCodeAndWx(params), new AccountCallback(presenter));
                } else {
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setPassword(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    presenter.subscribe(presenter.api.loginByPasswordAndWx(params), new SignInCallback(presenter));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void showLogin(LoginModel data) {
        // A null result leaves the user on this page; showRegister applies the same check.
        if (data != null) {
            JumpActivityTool.startHomeActivity(this, data);
        }
    }

    @Override
    public void showRegister(LoginModel data) {
        if (data != null) {
            JumpActivityTool.startHomeActivity(this, data);
        }
    }
}
