package app.diary.home.task;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

/**
 * Reacts only to clicks on item_child_statistical_more and opens the media page for the clicked adapter position.
 * Other child views are ignored.
 */
public class StatisticalPicItemClickListener implements OnItemChildClickListener {
	public final StatisticalFragment fragment;
	@Override public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
		int id = view.getId();
		if (id == R.id.item_child_statistical_more) {
			fragment.openMediaPage(position);
		}
	}

	public StatisticalPicItemClickListener(StatisticalFragment fragment) {
		this.fragment = fragment;
	}
}
