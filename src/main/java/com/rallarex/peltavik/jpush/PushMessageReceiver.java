/*
 * Handles JPush callbacks: opening a notification launches an in-app web page, and a custom
 * message triggers a data refresh. Notification extras and custom-message extras are both parsed
 * into JPushModel with one lazily created Gson. The model's action, type, remark and uuid then
 * decide what happens. Opened notifications go to WebViewActivity or H5Activity by type. Custom
 * messages may save a note uuid in AppPrefs and then post a refresh event on LiveEventBus. Other
 * callbacks do nothing or defer to the JPush base receiver, and parse or launch failures are
 * caught and dropped.
 */
package com.rallarex.peltavik.jpush;

import app.diary.core.AppPrefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.peltavik.model.JPushModel;
import com.rallarex.peltavik.ui.WebViewActivity;
import com.rallarex.peltavik.ui.setting.H5Activity;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Created on first use by onNotifyMessageOpened or onMessage and reused by both afterwards.
     */
    public Gson gson;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        String messageStr = "[onNotifyMessageArrived] " + message;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        String messageStr = "[onNotifyMessageDismiss] " + message;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String messageStr = "[onNotifyMessageOpened] " + message;
        //点击通知消息后所做的操作；notificationTitle为消息Title，notificationContent为消息内容
        String notificationExtras = message.notificationExtras;
        // Extras are parsed only when non-null and non-empty; otherwise tapping the notification
        // opens nothing from here.
        if (notificationExtras != null && notificationExtras.length() > 0) {
            JPushModel model = null;
            try {
                if (gson == null) {
                    gson = new Gson();
                }
                // Malformed JSON throws, and a literal null JSON yields a null model that fails on
                // getAction; both end in the catch below with no activity started.
                model = gson.fromJson(message.notificationExtras, JPushModel.class);
                // Only the "notice" action is routed; any other action skips intent creation and
                // the handler returns quietly.
                if (TextUtils.equals("notice", model.getAction())) {
                    Intent intent = null;
                    //	type:"url"表示为url拼接方式，跳转Webview打开
                    if (TextUtils.equals("url", model.getType())) {
                        //跳转Webview打开页面
                        intent = new Intent(context, WebViewActivity.class);
                        // The title and body of the tapped notification reach the page under the
                        // JPush extra keys, while the page address is the model's remark.
                        Bundle bundle = new Bundle();
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
                        intent.putExtra("webviewloadUrl", model.getRemark());
                        intent.putExtras(bundle);

                    //	type:"active"表示为URL拼接方式，跳转H5
                    } else if (TextUtils.equals("active", model.getType())) {
                        //跳转H5页面
                        intent = new Intent(context, H5Activity.class);
                        Bundle bundle = new Bundle();

                        String showUrl = model.getRemark();

                        if (!TextUtils.isEmpty(showUrl)) {
                            // The token and product marker are added only to a remark with no
                            // query string. For example, remark "page" becomes
                            // "page?share_token=<token>&from_product=think", while "page?a=1"
                            // passes unchanged. An empty or null remark is passed as is.
                            if (showUrl.indexOf("?")==-1) {
                                showUrl += "?share_token=" + AppPrefs.getUserToken() + "&from_product=think";
                            }
                        }
                        intent.putExtra("showUrl", showUrl);
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
                        intent.putExtras(bundle);

                    } else {
                        // Types other than "url" and "active" start nothing, which also keeps the
                        // still-null intent away from setFlags.
                        return;
                    }

                    // NEW_TASK is required because a receiver's context is not an Activity;
                    // CLEAR_TOP removes activities above an existing instance of the target so it
                    // comes to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//将新的activity置为栈顶
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
            }
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nAction = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // Nothing is done when the tapped action button carries no action extra.
        if (nAction == null) return;
        if (!nAction.equals("my_extra1") && !nAction.equals("my_extra2")) {
            nAction.equals("my_extra3");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        String messageStr = "[onMessage] " + message;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // Gson returns null for a null or empty extra, so a message without extras changes
            // nothing.
            JPushModel model = gson.fromJson(message.extra, JPushModel.class);
            if (model != null) {
                String action = model.getAction();
                // Only "note" actions record a uuid, but every non-null model, whatever its
                // action, still triggers the refresh post below.
                if (TextUtils.equals("note", action)) {
                    String uuid = model.getUuid();
                    // Written before the post, so a subscriber reacting to the refresh can already
                    // read the uuid it concerns.
                    AppPrefs.kv.putString("saveRefreshNodeUUid", uuid);
                }
                LiveEventBus.get("live_event_bus_refresh_key_pulldata").post("refresh");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
    }

    /**
     * Tag, alias and mobile-number results, like the settings check, are passed straight to the
     * JPush base receiver.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String messageStr = "[onCommandResult] " + cmdMessage;
    }
}
