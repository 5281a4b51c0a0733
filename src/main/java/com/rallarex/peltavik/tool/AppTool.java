package com.rallarex.peltavik.tool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rallarex.basisframe.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Set;

import app.ui.dialog.MemberDialog;

/**
 * App-wide helpers: device name, the member (VIP) gate, keyboard, network, digests and sizes.
 */
public class AppTool {

    /**
     * Every live BaseActivity; BaseActivity adds itself on create and removes itself on destroy.
     */
    public static Set<Activity> activities;

    private static long lastClickTime;

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Member gate. A saved VIP state other than 0 (free) passes; otherwise the member prompt is
     * shown over the activity and false is returned. The state is the user_type saved at login
     * and from the user info refresh.
     */
    public static boolean isvip(Context activity, String function) {
        if (MkvTool.getUserVIPState() != 0) {
            return true;
        }
        MemberDialog dialog = new MemberDialog(activity);
        dialog.show();
        dialog.titleView.setText(function);
        return false;
    }

    /**
     * False when the previous accepted click was under 500 ms ago.
     */
    public static boolean isValidClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isNetworkOk() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Bytes as B, KB or MB with one decimal, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
    }
}
