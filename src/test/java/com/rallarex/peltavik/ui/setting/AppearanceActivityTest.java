/*
 * Drives the appearance screen through AppDriver under Robolectric and checks the title bar
 * colour, the package manager's component states and the stored preferences. The first test forces
 * SDK_INT to Android 9 and picks a skin. It then starts a second AppDriver to confirm the choice
 * persisted, and finally goes back to the default skin. The original SDK_INT is restored in a
 * finally block. The second test taps each corner and column image as a free user and checks which
 * taps raise MemberDialog and that the stored corner type and span count do not change.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.ui.dialog.MemberDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.ThemeModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.setting.adapter.ThemeAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A skin picked colours the app, stays after a restart and enables its launcher alias; a
 * free user's corner style and column choices meet the member prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AppearanceActivityTest {
    /**
     * Opaque ARGB colour of the title bar before any skin is picked, and again after the sel_bg_cv
     * tile at index 1 is tapped.
     */
    private static final int DEFAULT_COLOUR = 0xFFFDD835;
    /**
     * Title bar colour expected after tapping the sel_bg_cv tile at index 4, whose launcher alias
     * is .Theme3 and which shows as chosen at adapter entry 3.
     */
    private static final int THEME3_COLOUR = 0xFFED3C5C;

    /**
     * Reads the colour straight from the title bar background; the cast throws ClassCastException,
     * failing the test, if the background is not a ColorDrawable.
     */
    private static int titleColour(AppDriver driver) {
        return ((ColorDrawable) driver.need("ll_title_bar").getBackground()).getColor();
    }

    /**
     * Builds the component name by appending the suffix to the package name, so ".Theme3" gives
     * <package>.Theme3, and returns its enabled setting for comparison with
     * COMPONENT_ENABLED_STATE_ENABLED or _DISABLED.
     */
    private static int enabled(AppDriver driver, String alias) {
        String pkg = driver.app.getPackageName();
        return driver.app.getPackageManager().getComponentEnabledSetting(new ComponentName(pkg, pkg + alias));
    }

    @Test
    public void pickedSkinColoursTheAppSurvivesARestartAndEnablesItsLauncherAlias() throws Exception {
        // Saved so the finally block can put the real SDK level back; otherwise the forced value
        // would leak into later tests running in the same process.
        int sdk = Build.VERSION.SDK_INT;
        // the launcher aliases are switched on Android 9 and below
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            AppDriver driver = SettingSteps.mine("13900004601");
            // Opens the appearance screen by the row's visible text; the other tests reach it by
            // the view id linear_theme, so row is used with both.
            row(driver, "外观");
            on(driver, AppearanceActivity.class);
            assertEquals(DEFAULT_COLOUR, titleColour(driver));

            driver.tap("sel_bg_cv", 4);
            assertEquals(THEME3_COLOUR, titleColour(driver));
            // Exactly one launcher entry may be live: the chosen alias is enabled while
            // WelcomeActivity and the .Theme1 alias are disabled.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled(driver, ".Theme3"));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled(driver, ".ui.WelcomeActivity"));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled(driver, ".Theme1"));
            // Queries launcher activities of this package only. A single result named
            // <package>.Theme3 confirms that no other entry still answers the launcher intent.
            List<ResolveInfo> launchers = driver.app.getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(driver.app.getPackageName()), 0);
            assertEquals(1, launchers.size());
            assertEquals(driver.app.getPackageName() + ".Theme3", launchers.get(0).activityInfo.name);

            // A second AppDriver stands for a fresh app start; it waits 2100 ms of app time before
            // MainActivity is expected on top.
            AppDriver next = new AppDriver();
            next.launch();
            next.waitFor(2100);
            on(next, MainActivity.class);
            next.tap("todeal_btn");
            row(next, "linear_theme");
            on(next, AppearanceActivity.class);
            assertEquals(THEME3_COLOUR, titleColour(next));
            RecyclerView themes = (RecyclerView) next.need("mRecycler_theme");
            // The choice survived the restart: adapter entry 3 of the rebuilt theme list is
            // flagged chosen.
            assertTrue(((ThemeModel) ((ThemeAdapter) themes.getAdapter()).getData().get(3)).isChoose());

            // Going back to tile 1 restores the default colour and swaps the launcher back to
            // WelcomeActivity, disabling .Theme3 again.
            next.tap("sel_bg_cv", 1);
            assertEquals(DEFAULT_COLOUR, titleColour(next));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled(next, ".ui.WelcomeActivity"));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled(next, ".Theme3"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void freeUsersCornerStyleAndColumnChoicesMeetTheMemberPrompt() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004602");
        row(driver, "linear_theme");
        on(driver, AppearanceActivity.class);
        // each choice shows a picture and its word
        for (String choice : new String[] {"round_angle", "right_angle", "grid_one", "grid_two", "grid_three"}) {
            // A non-null drawable proves each option image actually has its picture set.
            assertNotNull(((ImageView) driver.need("mImg_" + choice)).getDrawable());
        }
        // Each word is looked up by its visible text, so every option's label must be on screen.
        for (String word : new String[] {"圆角", "直角", "一列", "两列", "三列"}) {
            driver.need(word);
        }

        // Right angle is gated: the tap opens MemberDialog, and after cancelling, the stored
        // corner type is still 1.
        driver.tap("mImg_right_angle");
        assertTrue(driver.dialog() instanceof MemberDialog);
        driver.tap("dialog_member_cancel");
        assertEquals(1, AppPrefs.getCornerType());

        // One column and two columns are both gated, so after both cancelled prompts the span
        // count is still 3.
        driver.tap("mImg_grid_one");
        assertTrue(driver.dialog() instanceof MemberDialog);
        driver.tap("dialog_member_cancel");
        driver.tap("mImg_grid_two_choose");
        assertTrue(driver.dialog() instanceof MemberDialog);
        driver.tap("dialog_member_cancel");
        assertEquals(3, AppPrefs.getSpanCount());

        // Round angle is not gated: no dialog appears and the corner type stays 1.
        driver.tap("mImg_round_angle");
        assertEquals(null, driver.dialog());
        assertEquals(1, AppPrefs.getCornerType());
    }
}
