/*
 * Shows toasts through the application context, so callers need no `Context` of their own.
 */
package com.rallarex.peltavik.tool;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.rallarex.basisframe.MyApplication;

public class ToastManager {
    public static void shortShow(String tips) {
        Context context = MyApplication.getContext();
        Toast toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
        // Only the short toast is centered; the long variant keeps the system's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void longshow(String tips) {
        Context context = MyApplication.getContext();
        Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
    }

}
