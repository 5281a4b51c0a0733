/*
 * A bottom dialog that lists NoteBookTempModel entries in a vertical RecyclerView, where tapping
 * an entry toggles its chosen flag. Each tap recounts the chosen entries and refuses to clear the
 * last one. Two dimension values read in the constructor set the gap above each row.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseDateTypeAdapter;

public class DateTypeDialog extends BaseBottomDialog {
    /**
     * Top offset for every row after the first; edgeBottom is used for the row at position 0.
     */
    public final int edgeTop;
    public final int edgeBottom;
    public ChooseDateTypeAdapter typeAdapter;
    /**
     * Recounted from scratch on each click, so it holds the state before that click's toggle.
     */
    public int selectedCount;

    public DateTypeDialog(@NonNull Activity activity) {
        super(activity);
        edgeTop = activity.getResources().getDimensionPixelSize(2131165354);
        edgeBottom = activity.getResources().getDimensionPixelSize(2131165328);

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public double getHeightRatio() {
        return 0.34;
    }

    @Override
    public int getLayoutId() {
        return 2131558564;
    }

    @Override
    public void initContent() {
        RecyclerView typesView = findViewById(2131363351);
        typesView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        typesView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the top offset is set: position 0 gets edgeBottom and any later row gets
                // edgeTop.
                outRect.set(0, parent.getChildLayoutPosition(view) > 0 ? edgeTop : edgeBottom, 0, 0);
            }
        });
        typesView.setAdapter(typeAdapter = new ChooseDateTypeAdapter());
        // A zero change duration makes notifyItemChanged redraw the toggled row at once instead of
        // cross-fading it.
        typesView.getItemAnimator().setChangeDuration(0);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                NoteBookTempModel type = typeAdapter.getData().get(i);
                selectedCount = 0;
                for (int j = 0; j < typeAdapter.getData().size(); j++) {
                    if (typeAdapter.getData().get(j).isChoose()) {
                        selectedCount++;
                    }
                }
                // keep at least one type selected
                if (selectedCount == 1 && type.isChoose()) {
                    return;
                }
                type.setChoose(!type.isChoose());
                typeAdapter.notifyItemChanged(i);
            }
        });
    }
}
