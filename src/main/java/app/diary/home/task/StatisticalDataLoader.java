/*
 * Gathers the statistics page data from the note database, writes it into the fragment's media and
 * classify models, then refreshes the views in a runnable posted to mTxtSearch. The audio count
 * and the four latest audio rows are queried by hand through RoomSQLiteQuery and cursors; the
 * other figures come from DAO methods. mediaModels slots 0 and 1 take pictures and audio;
 * classifyModels slots 0 to 3 take child titles, expressions, labels and days. All database reads
 * finish before the post, so the posted block only touches views and already-filled models.
 */
package app.diary.home.task;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.dao.LabelDaoImpl;
import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDaoImpl;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticalDataLoader implements Runnable {
	public final StatisticalFragment fragment;
	@Override
	public void run() {
		NumModel noteImageCount = ((NoteImageDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteImageDao()).countImageNotes();

		NoteAudioDaoImpl audioCountDao = (NoteAudioDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteAudioDao();
		// The count is aliased num so the column lookup below can find it. The 0 means the query
		// has no bind arguments.
		RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("select count(*) num from note_audio ", 0);
		// Room checks here that no suspending transaction is active before a blocking query runs
		// on this thread.
		audioCountDao.__db.assertNotSuspendingTransaction();
		Cursor countCursor = DBUtil.query(audioCountDao.__db, countQuery, false, null);
		NumModel audioCount;
		try {
			int numIndex = CursorUtil.getColumnIndexOrThrow(countCursor, "num");
			// A count(*) without GROUP BY always returns exactly one row, so the else branch is
			// not reached for this query.
			if (countCursor.moveToFirst()) {
				audioCount = new NumModel();
				audioCount.setNum(countCursor.getInt(numIndex));
			} else {
				audioCount = null;
			}
		} finally {
			// The cursor is closed and the query is returned to Room's pool even if reading
			// throws.
			countCursor.close();
			countQuery.release();
		}

		// Declared final because the anonymous runnable posted below reads it.
		final NumModel locatedCount = ((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).countLocated();
		NumModel childTitleCount = ((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).countChildTitles();

		List<NoteImageTb> images = ((NoteImageDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).
				getNoteImageDao()).getLatestImages();

		NoteAudioDaoImpl audioListDao = (NoteAudioDaoImpl) NoteDataBase
				.getDatabase(fragment.getContext()).getNoteAudioDao();
		// The LEFT JOIN keeps audio rows that have no matching note, with null day columns. Rows
		// are ordered by newest day_order, then order_by, then child id, and at most 4 are
		// returned.
		RoomSQLiteQuery audioQuery = RoomSQLiteQuery.acquire("select a.*,n.day,n.day_order,n.time_type,n.notebook_uuid from note_audio a  left join note n on a.note_uuid=n.note_uuid   order by n.day_order desc ,a.order_by,a.note_child_uuid  limit 4",
				0);
		audioListDao.__db.assertNotSuspendingTransaction();
		Cursor audioCursor = DBUtil.query(audioListDao.__db, audioQuery, false, null);
		ArrayList<NoteAudioModel> audios;
		try {
			// Each column index is looked up once before the loop. A missing column throws
			// immediately instead of yielding wrong data.
			int noteUuidIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "note_uuid");
			int noteChildUuidIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "note_child_uuid");
			int audioUrlIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "audio_url");
			int audioSizeIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "audio_size");
			int audioLengthIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "audio_length");
			int orderByIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "order_by");
			int createTimeIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "create_time");
			int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "update_time");
			int dayIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "day");
			int dayOrderIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "day_order");
			int timeTypeIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "time_type");
			int notebookUuidIndex = CursorUtil.getColumnIndexOrThrow(audioCursor, "notebook_uuid");
			// The capacity comes from the row count, which the LIMIT keeps at 4 or fewer.
			audios = new ArrayList<>(audioCursor.getCount());
			// The cursor starts before the first row, so moveToNext visits each row once.
			while (audioCursor.moveToNext()) {
				NoteAudioModel audio = new NoteAudioModel();
				audio.setNote_uuid(audioCursor.getString(noteUuidIndex));
				audio.setNote_child_uuid(audioCursor.getString(noteChildUuidIndex));
				audio.setAudio_url(audioCursor.getString(audioUrlIndex));
				audio.setAudio_size(audioCursor.getString(audioSizeIndex));
				audio.setAudio_length(audioCursor.getInt(audioLengthIndex));
				audio.setOrder_by(audioCursor.getInt(orderByIndex));
				audio.setCreate_time(audioCursor.getString(createTimeIndex));
				audio.setUpdate_time(audioCursor.getString(updateTimeIndex));
				audio.setDay(audioCursor.getString(dayIndex));
				audio.setDay_order(audioCursor.getString(dayOrderIndex));
				audio.setTime_type(audioCursor.getInt(timeTypeIndex));
				audio.setNotebook_uuid(audioCursor.getString(notebookUuidIndex));
				audios.add(audio);
			}
		} finally {
			audioCursor.close();
			audioQuery.release();
		}

		List<LabelModel> titles = ((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext())
				.getNoteDao()).getTopChildTitles();
		List<LabelModel> expressions = ((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext())
				.getNoteDao()).getLabelsByExpression();
		List<LabelModel> labels = ((LabelDaoImpl) NoteDataBase.getDatabase(fragment.getContext())
				.getLabelDao()).getLabelCounts();
		List<LabelModel> times = ((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext())
				.getNoteDao()).getLabelsByDay();

		// Slot 0 holds pictures: its shown number is the image-note count and its list is the
		// latest images.
		fragment.mediaModels.get(0).setShowNum(noteImageCount.getNum());
		fragment.mediaModels.get(0).setPicList(images);

		fragment.mediaModels.get(1).setShowNum(audioCount.getNum());
		//录音数据取最近四条
		fragment.mediaModels.get(1).setAudioList(audios);

		// Slot 0 of the classify models uses a separate count query. Slots 1 to 3 below show the
		// size of their own lists instead.
		fragment.classifyModels.get(0).setShowNum(childTitleCount.getNum());
		fragment.classifyModels.get(0).setLabelList(titles);

		fragment.classifyModels.get(1).setShowNum(expressions.size());
		fragment.classifyModels.get(1).setLabelList(expressions);

		fragment.classifyModels.get(2).setShowNum(labels.size());
		fragment.classifyModels.get(2).setLabelList(labels);

		fragment.classifyModels.get(3).setShowNum(times.size());
		fragment.classifyModels.get(3).setLabelList(times);
		// View.post runs this block on the UI thread, after all model fields above have been
		// written.
		fragment.mTxtSearch.post(new Runnable() {
			@Override
			public void run() {
				fragment.mediaPagerAdapter.notifyDataSetChanged();
				fragment.classifyPagerAdapter.notifyDataSetChanged();

				// The map count text changes only when at least one located note exists; otherwise
				// it keeps its previous text.
				if(locatedCount != null && locatedCount.getNum() > 0) {
					fragment.mTxtMapNum.setText(new StringBuilder("")
							.append(locatedCount.getNum()).toString());
					fragment.mTxtMapEmpty.setVisibility(View.GONE);
					fragment.mImgArrowMap.setVisibility(View.VISIBLE);
				}

				// The shown counts follow the currently selected tabs. mediaSelectedIndex is kept
				// in step by StatisticalPageChangeListener, so a refresh shows the count of the
				// tab the user is on.
				fragment.mTxtMediaNum.setText("" + fragment.mediaModels.get(fragment.mediaSelectedIndex).getShowNum());

				fragment.mTxtClassifyNum.setText("" + fragment.classifyModels.get(fragment.classifySelectedIndex).getShowNum());
			}
		});
	}

	public StatisticalDataLoader(StatisticalFragment fragment) {
		this.fragment = fragment;
	}
}
