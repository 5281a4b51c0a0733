package com.rallarex.peltavik.ui.setting;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.AccountSteps;

import java.io.IOException;

/** Test steps the settings tests share: the way to the Mine tab, its rows, lists and the keypad. */
final class SettingSteps {

    /** A new user, from the start through login to Main's Mine tab. */
    static AppDriver mine(String mobile) throws IOException {
        AppDriver driver = AccountSteps.loginToMain(mobile);
        AccountSteps.allowAsked(driver); // Home asks for the location
        driver.tap("todeal_btn");
        return driver;
    }

    /** Taps a Mine row as a user would, after the rows' double-tap guard has passed. */
    static void row(AppDriver driver, String id) {
        driver.waitFor(600);
        driver.tap(id);
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }

    /** The list item at position of the shown RecyclerView id, laid out. */
    static View item(AppDriver driver, String id, int position) {
        RecyclerView list = (RecyclerView) driver.need(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position + " in " + id, holder);
        return holder.itemView;
    }

    /** Types digits on the password keypad (keys 1-9, an empty key, 0, delete). */
    static void keys(AppDriver driver, String digits) {
        for (char c : digits.toCharArray()) {
            driver.tap("iv_keyboard", c == '0' ? 10 : c - '0');
        }
    }

    private SettingSteps() {
    }
}
