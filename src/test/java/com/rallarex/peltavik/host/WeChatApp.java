package com.rallarex.peltavik.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * A plain stand-in for the WeChat app, another app on the phone (not a WeChat): once installed it
 * takes the requests the app's WeChat SDK sends it. A sign-in request waits for the user, who
 * agrees with a code (or cancels); a share request is answered as sent; a pay request waits for
 * the user, who backs out, and is answered as not paid. Answers reach the app's wxapi.WXEntryActivity
 * (pay: wxapi.WXPayEntryActivity) the way WeChat sends them. Other requests get no answer.
 */
public class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";
    private final Application app;
    private SendAuth.Req signIn;
    private PayReq pay;
    private String appPackage;
    /** The last share request WeChat took, or null. */
    public SendMessageToWX.Req shared;

    WeChatApp(Application app) {
        this.app = app;
    }

    /** WeChat is on the phone, with the pay entry that WeChat's SDK sends pay requests to. */
    public void install() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = PACKAGE;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".PayEntry");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Takes an intent the app sent to WeChat and says what WeChat shows; null if it is not for WeChat. */
    String opens(Intent intent) {
        String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        if (!PACKAGE.equals(target)) {
            return null;
        }
        Bundle request = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        appPackage = request.getString("_mmessage_appPackage", app.getPackageName());
        int type = request.getInt("_wxapi_command_type");
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            signIn = new SendAuth.Req(request);
            return "WeChat: sign in to the app (" + signIn.scope + ")? answer wechat CODE, or wechat cancel";
        }
        if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            SendMessageToWX.Req share = new SendMessageToWX.Req(request);
            shared = share;
            SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
            sent.errCode = BaseResp.ErrCode.ERR_OK;
            sent.transaction = share.transaction;
            answer(sent);
            String shown = "WeChat: sent " + (share.scene == SendMessageToWX.Req.WXSceneTimeline ? "to Moments" : "to a chat")
                    + (share.message == null ? "" : ": " + share.message.title + " " + share.message.description);
            System.out.println("(" + shown + ")");
            return shown;
        }
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            pay = new PayReq();
            pay.fromBundle(request);
            return "WeChat Pay: order " + pay.prepayId + " of merchant " + pay.partnerId + "; back leaves it unpaid";
        }
        return "WeChat (request type " + type + ", not answered here)";
    }

    /** The user's answer to the waiting sign-in request: agree with a code, or "cancel". */
    public void answerSignIn(String code) {
        if (signIn == null) {
            throw new IllegalStateException("WeChat has no sign-in request");
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = "cancel".equals(code) ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = "cancel".equals(code) ? null : code;
        resp.state = signIn.state;
        resp.transaction = signIn.transaction;
        signIn = null;
        answer(resp);
    }

    /** The user backs out of the waiting pay request: WeChat answers that it is not paid. False if none waits. */
    boolean backOut() {
        if (pay == null) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = pay.prepayId;
        resp.extData = pay.extData;
        resp.transaction = pay.transaction;
        pay = null;
        answer(resp);
        return true;
    }

    private void answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = appPackage + (resp instanceof PayResp ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
