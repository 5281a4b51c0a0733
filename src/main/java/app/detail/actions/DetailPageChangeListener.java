/*
 * Reacts to page changes in the list detail pager. For the newly shown note it sets the more
 * button and the weather icon. If the page really changed, it reads the edited entries from the
 * page being left, merges them into a note and hands that note to a NotePageSaveTask on the CPU
 * executor, which later updates the adapter and selectedPageIndex.
 */
package app.detail.actions;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.diary.core.AppPrefs;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.Map;

public class DetailPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final DetailListFragment fragment;

    public DetailPageChangeListener(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        BaseAdapter adapter = fragment.pagerAdapter;
        if (adapter != null) {
            NoteModel stateA = (NoteModel) adapter.items.get(position);
            // A note with an empty uuid gets no more button and shows the weather stored in
            // AppPrefs.
            if (!TextUtils.isEmpty(stateA.getNote_uuid())) {
                fragment.diaryActivity.ivMore.setVisibility(View.VISIBLE);
            }
            else {
                fragment.diaryActivity.ivMore.setVisibility(View.GONE);
            }
            //天气显示
            if (TextUtils.isEmpty(stateA.getNote_uuid())) {
                fragment.diaryActivity.ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather()));
            }
            else {
                String weather = stateA.getWeather();
                // A saved note shows its own weather only when its time type is 1; any other time
                // type falls back to the stored preference weather.
                if (stateA.getTime_type() != 1) {
                    weather = AppPrefs.getWeather();
                }
                fragment.diaryActivity.ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(weather));
            }
            // selectedPageIndex still names the page being left, because PageNoteUpdateTask
            // changes it later, not this method; reselecting that same page saves nothing.
            if (fragment.selectedPageIndex == position) return;
            RecyclerView rc = (RecyclerView) fragment.viewPager.getChildAt(0);
            int fragmentCount = rc.getChildCount();
            View holder = null;
            // Finds the page being left among the children of ViewPager2's inner RecyclerView.
            // With more than one attached child and a move backward, it takes the second child,
            // otherwise the first. For example, going from 3 to 2 with two children attached takes
            // child 1.
            if (fragmentCount > 1 && fragment.selectedPageIndex >= position) {
                holder = rc.getChildAt(1);
            }
            else {
                holder = rc.getChildAt(0);
            }
            DiaryDetailRichEditor editorView =
                    (DiaryDetailRichEditor) holder.findViewById(R.id.editor_detail);
            Map<Integer, NoteChildModel> editorData =
                    editorView.getDataMap();
            int childCount = editorData.size();
            // An editor whose data map is empty has nothing to save, so no task is queued.
            if (childCount <= 0) return;
            NoteModel stateC =
                    fragment.mergeEditorContent(editorData, true);
            int index = fragment.selectedPageIndex;
            ThreadPoolManager.getInstance().cpuExecutor.execute(new NotePageSaveTask(this, stateC, editorData, position));
        }
    }
}
