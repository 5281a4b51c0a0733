/*
 * Reads the content endpoints that the diary shows beside notes: quotes by day and by page, the
 * events of a date, app links, the writing leaderboard, the user's share token and the monthly
 * poster data. The leaderboard test writes its notes by running the app's own PostRequestJob
 * directly, so they reach the server through the sync path rather than through an ApiService call.
 * It then likes the writer from a second account. Because ServerTests.login saves the new user's
 * info, the calls after the second login run as that second user.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.net.api.ApiService;
import app.peltavik.sync.PostRequestJob;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.NoteRankModel;
import com.rallarex.peltavik.model.PTPModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.RankModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.model.JobPostModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.params.NoteParams;
import com.rallarex.peltavik.params.NoteRankParams;
import com.rallarex.peltavik.params.PosterParams;
import com.rallarex.peltavik.params.ScheduleParams;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quotes, events, leaderboard, CD-keys, promotion, posters, other apps. */
@RunWith(RobolectricTestRunner.class)
public class ServerContentTest {

    @Test
    public void quotesByDateAndPageAndTodaysEvents() throws Exception {
        ApiService api = ServerTests.api();
        ScheduleParams day = new ScheduleParams();
        day.day = "2024-10-01";
        WisdomModel quote = ServerTests.values(api.getFamousByDate(day).blockingFirst());
        assertEquals("2024-10-01", quote.getDay());
        assertFalse(quote.getContent().isEmpty());

        ScheduleParams page = new ScheduleParams();
        // Paged queries set date, page and size, while the single-day query above sets day.
        page.date = "2024-10-01";
        page.page = "2";
        page.size = "15";
        List<WisdomModel> quotes = ServerTests.list(api.getFamousByPage(page).blockingFirst());
        // Paging counts back from the date: page 1 covers 2024-10-01 down to 2024-09-17, so page 2
        // of size 15 begins at 2024-09-16.
        assertEquals(15, quotes.size());
        assertEquals("2024-09-16", quotes.get(0).getDay());

        ScheduleParams date = new ScheduleParams();
        date.date = "2024-10-01";
        List<PullEventModel> events = ServerTests.list(api.getEvents(date).blockingFirst());
        // The holiday is expected as the second event of that date and flagged as all-day.
        assertEquals("国庆节", events.get(1).getTitle());
        assertEquals(1, events.get(1).getAllDay());
        assertFalse(ServerTests.list(api.getAppVersionUrls().blockingFirst()).isEmpty());
    }

    @Test
    public void leaderboardCountsWritingDaysAndPraise() throws Exception {
        ApiService api = ServerTests.api();
        String writer = ServerTests.login(api, "13900000031").getUserinfo().getId();
        // Notes on five distinct days are committed, which the leaderboard is expected to report
        // as a max_add_time of 5.
        for (String d : new String[]{"2024-01-01", "2024-01-02", "2024-01-03", "2024-01-04", "2024-01-05"}) {
            NoteParams note = new NoteParams();
            note.op_type = "add";
            note.note_uuid = "rank-" + d;
            note.day = d;
            note.time_type = "1";
            JobPostModel job = new JobPostModel();
            job.setPostUrl("https://api.example/index.php/note/commit");
            job.setPostBody(new Gson().toJson(note));
            try {
                // Calling onRun directly sends the post on this thread without going through the
                // job queue, so the notes are on the server before the ranking is read.
                new PostRequestJob(1, job).onRun();
            } catch (Throwable t) {
                // onRun can throw a Throwable, so it is wrapped in an AssertionError to fail the
                // test from a method that only declares Exception.
                throw new AssertionError(t);
            }
        }
        // Signing in a second account makes it the current user, so the praise below comes from
        // someone other than the writer.
        ServerTests.login(api, "13900000032");
        NoteRankParams praise = new NoteRankParams();
        praise.u_id = writer;
        praise.type = "1";
        ServerTests.values(api.praiseRange(praise).blockingFirst());
        RankModel rank = ServerTests.values(api.getRangeList().blockingFirst());
        NoteRankModel top = rank.getList().get(0);
        assertEquals(writer, top.getU_id());
        // The writer is expected first, with range 1, five writing days and one praise;
        // is_my_praise is 1 because the current user gave that praise.
        assertEquals(1, top.getRange());
        assertEquals(5, top.getMax_add_time());
        assertEquals(1, top.getPraise_count());
        assertEquals(1, top.getIs_my_praise());
    }

    @Test
    public void promotionAndPosterData() throws Exception {
        ApiService api = ServerTests.api();
        String token = ServerTests.login(api, "13900000051").getUserinfo().getShare_token();
        PTPModel share = ServerTests.values(api.getMyShare().blockingFirst());
        assertEquals(token, share.getToken());

        PosterParams poster = new PosterParams();
        poster.month = "2024-01";
        ShortThinkDataModel think = ServerTests.values(api.getEventsDateShare(poster).blockingFirst());
        // The new account has no notes in 2024-01, so the poster total is the string "0" and the
        // list of days is empty.
        assertEquals("0", think.getTotal());
        assertTrue(think.getDays().isEmpty());
    }
}
