package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

/**
 * Casts the tapped item to a String and passes it to the host's mood listener if one is set. It
 * then always dismisses the host. Items must be Strings, or the cast throws.
 */
public final class SelectItemListener implements BaseAdapter.ItemClickListener {
    public final MoodDialog host;

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        MoodDialog moodDialog = this.host;
        String str = (String) item;
        MoodDialog.MoodPickListener selectListener = moodDialog.listener;
        if (selectListener != null) {
            selectListener.onMoodSelected(str);
        }
        moodDialog.dismiss();
    }

    public SelectItemListener(MoodDialog moodDialog) {
        this.host = moodDialog;
    }
}
