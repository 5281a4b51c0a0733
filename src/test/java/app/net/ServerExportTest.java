/*
 * Commits notes through the app's PostRequestJob and asks the server to export them as a PDF in
 * three ways: one note by uuid, by grid title, and by notebook and year. Each returned link is
 * downloaded and its text extracted with PDFBox to check which notes were included. The commit
 * helper builds the childs JSON by hand, giving each note one grid whose title and HTML content
 * the exports are later matched against.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.api.ApiService;
import app.peltavik.sync.PostRequestJob;

import com.google.gson.Gson;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.JobPostModel;
import com.rallarex.peltavik.params.BatchExportParams;
import com.rallarex.peltavik.params.NoteParams;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The replacement builds the PDF from the notes it holds; the link downloads it. */
@RunWith(RobolectricTestRunner.class)
public class ServerExportTest {

    private static void commit(String uuid, String notebook, String day, String title, String text) throws Throwable {
        NoteParams note = new NoteParams();
        note.op_type = "add";
        note.note_uuid = uuid;
        note.notebook_uuid = notebook;
        note.day = day;
        note.time_type = "1";
        // Title and text are pasted into the JSON without escaping, so callers pass plain words
        // with no quotes or backslashes; the grid uuid is the note uuid plus "-g".
        note.childs = "[{\"note_child_uuid\":\"" + uuid + "-g\",\"note_uuid\":\"" + uuid + "\",\"note_child_title\":\""
                + title + "\",\"content_h5\":\"<p>" + text + "</p>\",\"order_by\":0}]";
        JobPostModel job = new JobPostModel();
        job.setPostUrl("https://api.example/index.php/note/commit");
        job.setPostBody(new Gson().toJson(note));
        new PostRequestJob(1, job).onRun();
    }

    private static String pdfText(BatchExportModel model) throws Exception {
        // A plain OkHttpClient, not the app's, fetches the link, so the file has to be reachable
        // without the app's request headers.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(model.getUrl()).build()).execute();
        assertEquals(200, response.code());
        // The try-with-resources block closes the PDDocument once its text has been extracted.
        try (PDDocument doc = PDDocument.load(response.body().bytes())) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void oneNoteAndOneTitleExportAsPdf() throws Throwable {
        ApiService api = ServerTests.api();
        String notebook = ServerTests.login(api, "13900000061").getUserinfo().getDefault_uuid();
        commit("pdf-1", notebook, "2024-03-01", "Morning", "Coffee and rain");
        commit("pdf-2", notebook, "2024-03-02", "Evening", "Long walk home");

        BatchExportParams one = new BatchExportParams();
        one.uuid = "pdf-1";
        // This endpoint returns a call that is run with execute(), rather than an Observable; its
        // body is the ResponseBean.
        ResponseBean<BatchExportModel> reply = api.exportToPdfUuid(one).execute().body();
        String text = pdfText(ServerTests.values(reply));
        assertTrue(text, text.contains("Coffee and rain"));
        // Only pdf-1 was asked for, so the second note's text must be absent.
        assertTrue(!text.contains("Long walk"));

        BatchExportParams byTitle = new BatchExportParams();
        byTitle.note_child_title = "Evening";
        String evening = pdfText(ServerTests.values(api.exportToPdfByChildTitle(byTitle).blockingFirst()));
        // Exporting by title selects the Evening grid only, and the PDF also prints that note's
        // day.
        assertTrue(evening.contains("2024-03-02") && evening.contains("Long walk home") && !evening.contains("Coffee"));

        BatchExportParams all = new BatchExportParams();
        all.notebook_uuid = notebook;
        all.year = "2024";
        String both = pdfText(ServerTests.values(api.exportToPdf(all).blockingFirst()));
        // Exporting the whole notebook for 2024 includes both notes, with the earlier day first.
        assertTrue(both.indexOf("Coffee") < both.indexOf("Long walk"));
    }
}
