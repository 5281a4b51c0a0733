/*
 * Posts changes to notes, grids, labels and templates with the app's PostRequestJob and reads them
 * back with pullNotes. The last_time of a pull acts as a cursor: each pull passes the previous
 * reply's last_time, or the store's seq taken before the first change, so it returns only what
 * changed after that point. The post helper turns the params into Gson JSON inside a JobPostModel
 * and runs the job at once, and the pull helper requires a 200 reply. The post URLs use two
 * different hosts, and the tests rely on both reaching the same server.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.api.ApiService;
import app.peltavik.sync.PostRequestJob;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.model.JobPostModel;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.params.LabelParams;
import com.rallarex.peltavik.params.NoteChildParams;
import com.rallarex.peltavik.params.NoteParams;
import com.rallarex.peltavik.params.PhoneParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Commits posted by the app's sync job reach the replacement and come back in a pull. */
@RunWith(RobolectricTestRunner.class)
public class ServerNoteSyncTest {
    private final Gson gson = new Gson();

    private void post(String url, Object params) throws Throwable {
        JobPostModel job = new JobPostModel();
        job.setPostUrl(url);
        job.setPostBody(gson.toJson(params));
        // onRun is called directly rather than through the job queue, so the pull that follows
        // already sees the change.
        new PostRequestJob(1, job).onRun();
    }

    private PullDatasModel pull(ApiService api, String lastTime) {
        PhoneParams params = new PhoneParams();
        // The server returns only the changes made after this cursor value.
        params.setLast_time(lastTime);
        return ServerTests.values(api.pullNotes(params).blockingFirst());
    }

    @Test
    public void noteCommittedThenPulledBackThenDeleted() throws Throwable {
        ApiService api = ServerTests.api();
        String notebook = ServerTests.login(api, "13900000011").getUserinfo().getDefault_uuid();
        // The store's seq before the commit is used as the first cursor, so the pull skips the
        // starter notebook created at login; this is why getNotebooks is expected to be empty.
        long before = ServerTests.server().store.seq;

        NoteParams note = new NoteParams();
        note.op_type = "add";
        note.note_uuid = "note-1";
        note.notebook_uuid = notebook;
        note.day = "2024-05-01";
        note.time_type = "1";
        note.expression = "happy";
        note.device = "phone";
        // childs, images and audios are JSON strings inside the params, not nested objects.
        note.childs = "[{\"note_child_uuid\":\"grid-1\",\"note_uuid\":\"note-1\",\"note_child_title\":\"今日心情\","
                + "\"content\":\"sunny walk\",\"content_length\":10,\"order_by\":0}]";
        note.images = "[]";
        note.audios = "[]";
        post("https://api.example/index.php/note/commit", note);

        PullDatasModel pulled = pull(api, String.valueOf(before));
        // The first pulled note is the one just committed, because this account has no other
        // change after the cursor.
        NoteTb got = pulled.getNotes().get(0);
        assertEquals("note-1", got.getNote_uuid());
        assertEquals("2024-05-01", got.getDay());
        assertEquals(1, got.getTime_type());
        NoteChildTb grid = pulled.getNote_childs().get(0);
        assertEquals("sunny walk", grid.getContent());
        assertTrue(pulled.getNotebooks().isEmpty());

        NoteChildParams add = new NoteChildParams();
        add.note_uuid = "note-1";
        add.note_child_uuid = "grid-2";
        add.note_child_title = "明日计划";
        add.content = "read";
        add.order_by = "1";
        // add_grid is posted to a different host than commit, and the change still shows up in the
        // same pull.
        post("https://sync.example/index.php/note/add_grid", add);
        NoteParams mood = new NoteParams();
        mood.note_uuid = "note-1";
        mood.op_type = "expression";
        mood.value = "calm";
        post("https://api.example/index.php/note/modify_note", mood);
        // Passing the previous pull's last_time returns only the mood change and the new grid, so
        // the first child in this pull is grid-2, not grid-1.
        PullDatasModel changed = pull(api, pulled.getLast_time());
        assertEquals("calm", changed.getNotes().get(0).getExpression());
        assertEquals("grid-2", changed.getNote_childs().get(0).getNote_child_uuid());

        NoteParams del = new NoteParams();
        del.op_type = "del";
        del.note_uuid = "note-1";
        // A commit with op_type "del" removes the note; the next pull lists its uuid in del_notes
        // and returns no note rows.
        post("https://api.example/index.php/note/commit", del);
        PullDatasModel deleted = pull(api, changed.getLast_time());
        assertEquals("note-1", deleted.getDel_notes().get(0));
        assertTrue(deleted.getNotes().isEmpty());
    }

    @Test
    public void labelCommitAndDeleteAreSeenByAnotherDevice() throws Throwable {
        ApiService api = ServerTests.api();
        ServerTests.login(api, "13900000012");
        LabelParams label = new LabelParams();
        label.op_type = "add";
        label.label_uuid = "label-9";
        label.label_title = "旅行";
        post("https://sync.example/index.php/label/commit", label);
        // Pulling from "0" returns every label of the account, and the count of 4 includes label-9
        // along with the labels the account already had.
        PullDatasModel all = pull(api, "0");
        assertEquals(4, all.getLabels().size());

        // The same params object is reused with only op_type changed, so the delete names the same
        // label_uuid.
        label.op_type = "del";
        post("https://sync.example/index.php/label/commit", label);
        assertEquals("label-9", pull(api, all.getLast_time()).getDel_labels().get(0));
    }

    @Test
    public void templateChangeOfThreeDaysComesBackAsTempRefs() throws Throwable {
        ApiService api = ServerTests.api();
        String notebook = ServerTests.login(api, "13900000013").getUserinfo().getDefault_uuid();
        NoteParams change = new NoteParams();
        change.notebook_uuid = notebook;
        change.time_type = "1";
        change.begin_date = "2024-02-28";
        // Here day holds a number of days, not a date: three days from 2024-02-28 in the leap year
        // 2024 are 02-28, 02-29 and 03-01, so the third reference is 2024-03-01.
        change.day = "3";
        change.temp_uuid = "temp-x";
        post("https://sync.example/index.php/note/change_template", change);
        PullDatasModel pulled = pull(api, "0");
        assertEquals(3, pulled.getAlter_temp_ref().size());
        assertEquals("2024-03-01", pulled.getAlter_temp_ref().get(2).getDay());
    }
}
