/*
 * Quote cards arrive from the server 15 to a page. The first test scrolls to the last card to load
 * page two, picks the eighth quote in ClockListActivity, comes back to the same card screen at
 * that place, and opens ShareDialog. The second test empties the server's quotes, restores them in
 * finally, and opens the card screen through JumpActivityTool.
 */
package com.rallarex.peltavik.ui.home.clock;

import static com.rallarex.peltavik.ui.find.BrowseSteps.user;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ShareDialog;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.ui.home.edit.GridSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily quote cards page through the server's quotes, open a card picked from the
 * list at its place, and share the rendered card. */
@RunWith(RobolectricTestRunner.class)
public class ClockShareActivityTest {

    @Test
    public void cardsPageThroughTheQuotesOpenAPickedCardAndShareIt() throws Exception {
        AppDriver driver = user("13922220041");
        driver.tap("todeal_btn");
        driver.tap("linear_schedule");
        on(driver, ClockShareActivity.class);
        ClockShareActivity cards = (ClockShareActivity) driver.top();
        // The adapter exists only after the first page arrives, hence the null check before the
        // size check.
        until(driver, () -> cards.adapter != null && cards.adapter.items.size() == 15);
        assertEquals(0, cards.pager2.getCurrentItem());

        // the last card of the page asks for the next page
        cards.pager2.setCurrentItem(14, false);
        // Item 14 is the last card of a 15-card page. Reaching it loads page 2, and the adapter
        // grows to 30.
        until(driver, () -> cards.adapter.items.size() == 30);
        assertEquals(2, cards.page);

        driver.tap("tvClockList");
        on(driver, ClockListActivity.class);
        ClockListActivity list = (ClockListActivity) driver.top();
        // At least 15 rows, since the list may hold more than one page.
        until(driver, () -> list.adapter.getData().size() >= 15);
        WisdomModel picked = list.adapter.getData().get(7);
        // Indexed taps count from 1, so tap 8 is adapter row 7, the picked quote.
        driver.tap("tv_date", 8);
        on(driver, ClockShareActivity.class);
        // cards is the instance opened earlier, so the same screen must come back and move its
        // pager to item 7.
        assertEquals(7, cards.pager2.getCurrentItem());
        assertEquals(picked.getContent(), cards.adapter.items.get(7).getContent());
        // The pager's first child is its RecyclerView. Its holder at position 7 gives the card's
        // author view, whose text is the author after "—— ".
        TextView author = ((RecyclerView) cards.pager2.getChildAt(0)).findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.tv_clock_author);
        assertEquals("—— " + picked.getAuthor(), author.getText().toString());

        driver.tap("tvShare");
        assertTrue(driver.dialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) driver.dialog();
        assertEquals(picked.getContent(), ((TextView) driver.need("layout_share_title")).getText().toString());
        // The sheet's title view shows the quote, while titleText holds the author.
        assertEquals(picked.getAuthor(), share.titleText);
        // WeChat gets the card drawn into a picture; on this device WeChat is missing and says so
        driver.tap("layout_share_wx");
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        // createQrCode returns a bitmap with a width above zero.
        assertTrue(share.createQrCode().getWidth() > 0);
    }

    /** A server with no quotes: the card screen (opened as Mine's row opens it) still opens the share sheet. */
    @Test
    public void shareWithNoQuotesOpensTheShareSheet() throws Exception {
        AppDriver driver = user("13922220043");
        // put returns the list it replaces, kept so finally puts it back and the server is left as
        // it was.
        List<String[]> quotes = server().store.data.put("quotes", new ArrayList<>());
        try {
            // Opens the card screen with type 1 and today's date as yyyy/MM/dd.
            JumpActivityTool.startShareActivity(driver.top(), 1, GridSteps.day(0, "yyyy/MM/dd"));
            driver.settle();
            on(driver, ClockShareActivity.class);
            ClockShareActivity cards = (ClockShareActivity) driver.top();
            until(driver, () -> cards.adapter != null);
            // The screen still builds an adapter with zero items.
            assertEquals(0, cards.adapter.items.size());

            driver.tap("tvShare");
            assertTrue(driver.dialog() instanceof ShareDialog);
        } finally {
            server().store.data.put("quotes", quotes);
        }
    }
}
