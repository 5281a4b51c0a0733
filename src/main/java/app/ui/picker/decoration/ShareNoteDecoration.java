/*
 * Gives every item in a RecyclerView equal top and bottom insets of 2 passed through
 * DensityTool.dip2px with the adapter's context, so neighbouring items end up 2 + 2 = 4 of those
 * units apart.
 */
package app.ui.picker.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.widget.dialog.adapter.ShareNoteChildAdapter;
import com.rallarex.peltavik.tool.DensityTool;


public class ShareNoteDecoration extends RecyclerView.ItemDecoration {

    /**
     * Kept only to supply a Context for the conversion.
     */
    public final ShareNoteChildAdapter shareNoteAdapter;

    public ShareNoteDecoration(ShareNoteChildAdapter adapter) {
        this.shareNoteAdapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.set(0, DensityTool.dip2px(shareNoteAdapter.getContext(), 2), 0, DensityTool.dip2px(shareNoteAdapter.getContext(), 2));
    }
}
