/*
 * Handles child clicks in the statistics ranking list. A click on the praise control asks the
 * presenter to update that row, passing the row position and the entry's user id. The presenter
 * receives 2 when is_my_praise is 1 and 1 for any other value.
 */
package app.diary.home.task;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteRankModel;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.diary.presenter.NoteRankPresenter;

public class StatisticalPraiseListener implements OnItemChildClickListener {
    public final StatisticalFragment fragment;

    public StatisticalPraiseListener(StatisticalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The model is read from the fragment's rank adapter before the view id is checked, so it
        // is also fetched for clicks on other children.
        NoteRankModel model = fragment.rankAdapter.getData().get(position);
        if (view.getId() == R.id.notea_praise_select) {
            NoteRankPresenter presenter;
            if (model.getIs_my_praise() == 1) {
                presenter = fragment.presenter;
                presenter.updateNoteRank(position, model.getU_id(), 2);
            } else {
                presenter = fragment.presenter;
                presenter.updateNoteRank(position,  model.getU_id(), 1);
            }
        }
    }
}
