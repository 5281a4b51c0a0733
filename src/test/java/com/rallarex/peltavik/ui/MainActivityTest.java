package com.rallarex.peltavik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;

import android.content.Intent;
import android.icu.util.ChineseCalendar;
import android.view.View;

import app.diary.core.AppPrefs;
import app.net.ServerTests;
import app.net.api.ApiService;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.AccountSteps;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.params.ScheduleParams;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logged in, the start shows Main with its four tabs; Home shows the date, the quote and
 * events of the server, and the place of the location stand-in; the centre button opens the
 * default notebook.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Indexed by ChineseCalendar.MONTH, which is zero-based: 0 gives 正, 10 gives 冬 and 11 gives 腊.
     */
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    @After
    public void clearSettings() {
        // The properties belong to the whole JVM, so without this a location set by one test would
        // leak into the tests that run after it.
        System.clearProperty("peltavik.location");
        System.clearProperty("peltavik.weather");
    }

    /**
     * A user signed in earlier (as the login screen does) starts the app again: the application
     * starts its SDKs for the logged-in user, then the welcome screen leads to Main. Location is
     * allowed.
     */
    public static AppDriver startLoggedIn(String mobile) throws IOException {
        AppDriver driver = startLoggedInWithoutLocation(mobile);
        AccountSteps.allowAsked(driver);
        return driver;
    }

    /**
     * Same start as startLoggedIn but without AccountSteps.allowAsked, so whatever that step would
     * answer is left to the caller.
     */
    public static AppDriver startLoggedInWithoutLocation(String mobile) throws IOException {
        ServerTests.login(ServerTests.api(), mobile);
        MyApplication.instance.initSdks();
        AppDriver driver = new AppDriver();
        driver.launch();
        // The wait gives the welcome screen time to hand over to Main. describeTop becomes the
        // failure message if some other screen is on top.
        driver.waitFor(2100);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
        return driver;
    }

    @Test
    public void homeShowsTodayQuoteEventsAndPlace() throws IOException {
        System.setProperty("peltavik.location", "39.9042,116.4074,北京市,110000");
        System.setProperty("peltavik.weather", "晴,21");
        AppDriver driver = startLoggedIn("13900000901");
        HomeFragment home = ((MainActivity) driver.top()).homeFragment;
        assertTrue(home.isVisible());

        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), home.tvDay.getText().toString());
        assertTrue(home.tvYear.getText().toString().endsWith("年"));

        ApiService api = ServerTests.api();
        ScheduleParams day = new ScheduleParams();
        // %tF formats the date as yyyy-MM-dd, for example 2024-06-01, which is the form the API
        // takes.
        day.day = String.format("%tF", today);
        String quote = api.getFamousByDate(day).blockingFirst().getValues().getContent();
        ScheduleParams date = new ScheduleParams();
        date.date = day.day;
        List<PullEventModel> events = api.getEvents(date).blockingFirst().getValues();
        // The events list and the place load asynchronously, so both are awaited before anything
        // is compared.
        until(driver, () -> home.rvSchemes.getAdapter() != null && home.tvLocation.getText().toString().equals("北京"));
        String shown = home.tvWisdom.getText().toString();
        // The quote may be split between tvWisdom and tvSlogan, so a match on either the whole
        // text or the joined pair passes.
        assertTrue(shown, shown.equals(quote) || (shown + home.tvSlogan.getText()).equals(quote));
        assertEquals(events.size(), home.rvSchemes.getAdapter().getItemCount());
        // The city is kept in an MMKV store whose ID is the user's ID.
        assertEquals("北京市", MMKV.mmkvWithID(AppPrefs.getUserId()).getString("city", ""));
        assertTrue(home.tvHomeTitle.getText().toString().startsWith("晴"));

        // a tap on the date card turns it to the lunar date
        driver.tap("layout_flip");
        until(driver, () -> home.tvLunarDate.getVisibility() == View.VISIBLE);
        // The lunar date is computed from the same Calendar that produced the expected day.
        ChineseCalendar lunar = new ChineseCalendar(today.getTime());
        assertEquals(LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月", home.tvMonth.getText().toString());
        // The lunar day number is turned into text by the picker library's ChinaDate.
        assertEquals(com.bigkoo.pickerview.utils.ChinaDate.getChinaDate(lunar.get(ChineseCalendar.DAY_OF_MONTH)),
                home.tvWeekday.getText().toString());
    }

    @Test
    public void tabsSwitchBetweenTheFourFragments() throws IOException {
        AppDriver driver = startLoggedIn("13900000902");
        MainActivity main = (MainActivity) driver.top();
        // Taps go by view id name. Each tap is followed by an assertion on which fragment is now
        // visible.
        driver.tap("toremind_btn");
        assertTrue(main.memoryFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        driver.tap("tohealth_btn");
        assertTrue(main.statisticalFragment.isVisible());
        driver.tap("todeal_btn");
        assertTrue(main.mineFragment.isVisible());
        // When mineFragment is showing, the test expects statisticalTab, not a tab of its own, to
        // be selected.
        assertTrue(main.statisticalTab.isSelected());
        driver.tap("note_btn");
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.mineFragment.isVisible());
        assertTrue(main.homeTab.isSelected());
    }

    @Test
    public void centreButtonOpensTheDefaultNotebook() throws IOException {
        AppDriver driver = startLoggedIn("13900000903");
        HomeFragment home = ((MainActivity) driver.top()).homeFragment;
        String defaultUuid = AccountSteps.account("13900000903").default_uuid;
        // Waits until the diary list holds more than one item before tapping the centre button.
        until(driver, () -> home.diaryAdapter != null && home.diaryAdapter.getItemCount() > 1);
        driver.tap("mine_btn");
        until(driver, () -> driver.top() instanceof DiaryGridActivity);
        Intent opened = driver.top().getIntent();
        assertEquals(defaultUuid, opened.getStringExtra("notebook_id"));
        // Opening the notebook also leaves its UUID saved as the default in AppPrefs.
        assertEquals(defaultUuid, AppPrefs.getDefaultNoteBookUuid());
        assertNotNull(opened.getStringExtra("notebook_name"));
    }
}
