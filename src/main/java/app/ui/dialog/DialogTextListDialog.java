package app.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.widget.dialog.adapter.DialogTextAdapter;

import java.util.List;

/**
 * A bottom dialog that shows a vertical list of text items. Subclasses supply the items through
 * getItems and handle taps in onItemSelected. initContent builds the RecyclerView, adds a spacing
 * decoration and creates the adapter from getItems. Taps on the adapter go through
 * ListItemClickListener to onItemSelected.
 */
public abstract class DialogTextListDialog extends BaseBottomDialog {
    /**
     * Null until initContent runs. It is replaced each time initContent runs.
     */
    public DialogTextAdapter adapter;
    /**
     * Pixel size of dp_12. The decoration uses it as the top gap of the item at position 0.
     */
    public final int firstSpacing;
    /**
     * Pixel size of dp_24. Despite its name, the decoration uses it as the top gap of every item
     * after the first.
     */
    public final int leftSpacing;

    public DialogTextListDialog(@NonNull Activity activity) {
        super(activity);
        this.leftSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
        this.firstSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_12);
    }

    public abstract List<DialogTextModel> getItems();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_list;
    }

    @Override
    public void initContent() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The first item gets its own top spacing, every later item the common one
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView2, state);
                // Only the top offset is set. A view with no layout position (-1) is not above 0,
                // so it also gets firstSpacing.
                rect.set(0, recyclerView2.getChildLayoutPosition(view) > 0 ? DialogTextListDialog.this.leftSpacing : DialogTextListDialog.this.firstSpacing, 0, 0);
            }
        });
        // getItems is called once here, so later changes to the subclass's source list are not
        // picked up unless the adapter is changed.
        DialogTextAdapter dialogTextAdapter = new DialogTextAdapter(this.activity, getItems());
        this.adapter = dialogTextAdapter;
        recyclerView.setAdapter(dialogTextAdapter);
        this.adapter.setOnItemClickListener(new ListItemClickListener(this));
    }

    public abstract void onItemSelected(DialogTextModel dialogTextModel, int position);
}
