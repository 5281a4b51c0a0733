/*
 * Runs the lock password screen as a small state machine over step. initData reads the intent
 * flags, builds a twelve-key grid and picks the first step. Each key press goes to onKey, which
 * feeds passwordView. Once passwordView reports a non-empty password, onKey either checks it
 * against the stored one, keeps it as the first entry, or compares it with that entry and saves
 * it. setStep resets the indicators and the hint whenever the step changes or repeats.
 */
package com.rallarex.peltavik.ui.setting;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.ui.setting.adapter.KeyboardAdapter;
import com.rallarex.peltavik.widget.SetPasswordView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The four-digit lock password on a keypad. Without extras it sets a new password (typed twice)
 * and turns the lock on; with "is_update_password" the current password comes first; with
 * "is_check_password" the current password lets the user in. Each ends with RESULT_OK.
 */
public class EnablePasswordActivity extends BaseActivity {
    /**
     * Values of step. onKey handles any value other than STEP_CURRENT and STEP_NEW as
     * confirmation.
     */
    public static final int STEP_CURRENT = 0;
    public static final int STEP_NEW = 1;
    public static final int STEP_CONFIRM = 2;

    public SetPasswordView passwordView;
    public TextView hintView;
    public boolean isCheckPassword;
    public int step;
    /**
     * The password entered at STEP_NEW, compared at STEP_CONFIRM; a mismatch sends the user back
     * to STEP_NEW, which overwrites it.
     */
    public String firstPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enable_password;
    }

    @Override
    public void initData() {
        isCheckPassword = getIntent().getBooleanExtra("is_check_password", false);
        boolean isUpdatePassword = getIntent().getBooleanExtra("is_update_password", false);
        passwordView = findViewById(R.id.set_password_view);
        hintView = findViewById(R.id.tv_password_hint);
        getLifecycle().addObserver(passwordView);
        // Keys in keypad order: 1-9, an empty key, 0, delete.
        KeyboardAdapter keyboardAdapter = new KeyboardAdapter(this, new ArrayList<>(Arrays.asList(
                R.drawable.ic_one, R.drawable.ic_two, R.drawable.ic_three, R.drawable.ic_four, R.drawable.ic_five,
                R.drawable.ic_six, R.drawable.ic_seven, R.drawable.ic_eight, R.drawable.ic_nine, 0,
                R.drawable.ic_zero, R.drawable.ic_delete)));
        // Only the position is used, as an index into the twelve-key list above, so reordering
        // that list changes what onKey does.
        keyboardAdapter.setOnItemClickListener((adapter, key, position) -> onKey(position));
        RecyclerView keyboard = findViewById(R.id.rv_keyboard);
        // Three columns lay the twelve keys out in four rows.
        keyboard.setLayoutManager(new GridLayoutManager(this, 3));
        keyboard.setAdapter(keyboardAdapter);
        // Checking and updating both start by asking for the current password; with neither flag
        // the screen starts at STEP_NEW.
        setStep(isCheckPassword || isUpdatePassword ? STEP_CURRENT : STEP_NEW, null);
    }

    public void setStep(int step, String hint) {
        this.step = step;
        passwordView.clearIndicators();
        if (hint == null) {
            // A hint passed in takes priority over the step's default, which lets the mismatch
            // case show its own message.
            hint = step == STEP_CURRENT ? "请输入密码" : step == STEP_NEW ? "请设置4位数字密码" : "请再次输入密码";
        }
        hintView.setText(hint);
    }

    public void onKey(int position) {
        // Position 11 is delete, and it clears every entered digit, not just the last one.
        if (position == 11) {
            passwordView.clearIndicators();
            return;
        }
        // Position 9 is the empty key and does nothing.
        if (position == 9) {
            return;
        }
        // Positions 0 to 8 give digits 1 to 9, and position 10 gives 0; for example, position 4
        // adds 5.
        passwordView.addDigit(position == 10 ? 0 : position + 1);
        String password = passwordView.getPassword();
        // Nothing is decided until passwordView returns a non-empty password.
        if (password.isEmpty()) {
            return;
        }
        if (step == STEP_CURRENT) {
            // A wrong current password restarts the same step with cleared indicators. A correct
            // one either ends the check or, when updating, moves on to choosing the new password.
            if (!password.equals(AppPrefs.getLockPassword())) {
                passwordView.showErrorAnimation();
                ToastManager.shortShow("密码错误");
                setStep(STEP_CURRENT, null);
            } else if (isCheckPassword) {
                setResult(RESULT_OK);
                finish();
            } else {
                setStep(STEP_NEW, null);
            }
        } else if (step == STEP_NEW) {
            firstPassword = password;
            setStep(STEP_CONFIRM, null);
        } else if (password.equals(firstPassword)) {
            // Saving also turns the lock on, for both first setup and update.
            MkvTool.saveLockPassword(password);
            MkvTool.saveIsLock(true);
            setResult(RESULT_OK);
            finish();
        } else {
            passwordView.showErrorAnimation();
            setStep(STEP_NEW, "两次输入的密码不一致，请重新设置");
        }
    }

    @Override
    public void onBackPressed() {
        // The lock can't be stepped around: leaving it leaves the app.
        if (isCheckPassword) {
            // finishAffinity closes this activity together with those below it in the task that
            // share its affinity.
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}
