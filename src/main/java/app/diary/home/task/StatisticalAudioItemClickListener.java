package app.diary.home.task;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

/**
 * Reacts only to clicks on item_child_statistical_more. It opens the category page for the clicked position, where
 * the picture listener opens the media page.
 */
public class StatisticalAudioItemClickListener implements OnItemChildClickListener {
	public final StatisticalFragment fragment;
	@Override public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
		int id = view.getId();
		if (id == R.id.item_child_statistical_more) {
			fragment.openCategoryPage(position);
		}
	}

	public StatisticalAudioItemClickListener(StatisticalFragment fragment) {
		this.fragment = fragment;
	}
}
