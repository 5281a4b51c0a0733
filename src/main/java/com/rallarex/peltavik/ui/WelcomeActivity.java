/*
 * Runs the start screen. It hides the navigation bar, then either shows a privacy dialog or starts
 * a WelcomeTimer built with 2000 and 100. The dialog appears only when the "UsedDialog" store
 * lacks a true "saveUsedDialogIsShow" flag and the login state is not 1. Confirming the dialog
 * starts the same timer, while cancelling with state "canl" ends the process. Results that come
 * back to this screen are handled in onActivityResult.
 */
package com.rallarex.peltavik.ui;

import app.ui.dialog.PrivacyDialog;
import app.diary.core.AppPrefs;
import app.ui.flow.WelcomeTimer;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.tencent.mmkv.MMKV;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class WelcomeActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void initData() {
        // Bar settings take effect only when init is called, so hideBar has to come before it.
        ImmersionBar h = ImmersionBar.with(this);
        h.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        h.init();
        // Both checks must pass for the dialog to show. A stored true flag or a login state of 1
        // goes straight to the timer.
        if(!MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow",false) && AppPrefs.getLoginState() != 1) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOnChooseClickListener(new PrivacyDialog.ChooseListener(){

                @Override
                public void doTrue(String state) {
                    // The timer starts for any state passed to doTrue, before the switch looks at
                    // that state.
                    new WelcomeTimer(WelcomeActivity.this,2000,100).start();
                    switch (state){
                        case "agree": //同意
                            MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow",true);

                            break;

                    }
                }

                @Override
                public void doFalse(String state) {
                    switch (state){
                        case "canl": //取消
                            // Ends the whole process at once, without going through the normal
                            // activity finish.
                            System.exit(0);
                            break;
                        case "agree": //同意
                            MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow",true);
                            break;

                    }
                }
            });
            dialog.show();
        }
        else {
            // Uses the same timer values as the dialog path, so both routes wait the same length
            // of time.
            new WelcomeTimer(this,2000,100).start();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK opens the home screen; every other result is
        // ignored.
        if (RESULT_OK == resultCode) {
            if (1 == requestCode) {
                JumpActivityTool.startHomeActivity(this,null);
                return;
            }
        }
    }
}
