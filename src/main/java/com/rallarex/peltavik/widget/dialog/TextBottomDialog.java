/*
 * Bottom dialog base that shows a vertical list of DialogTextModel rows and hands taps to
 * subclasses. initView finds the recycler and spaces its rows. It builds the adapter from whatever
 * getShowDatas returns at that moment and routes each click to initClick with the tapped model and
 * its position.
 */
package com.rallarex.peltavik.widget.dialog;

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

public abstract class TextBottomDialog extends BaseBottomDialog {

    /**
     * Pixel sizes resolved once in the constructor and read by the item decoration on every layout
     * pass.
     */
    private final int dp4, dp12;

    private DialogTextAdapter dialogTextAdapter;

    public TextBottomDialog(Activity mActivity) {
        super(mActivity);
        dp4 = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_4);
        dp12 = mActivity.getResources().getDimensionPixelSize(R.dimen.dp12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_text;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.text_recycler);
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                              @NonNull RecyclerView parent,
                                              @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Row 0 gets a dp12 top gap that separates the list from the content above it;
                // every later row gets the smaller dp4 gap.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.set(0, dp4, 0, 0);
                } else {
                    outRect.set(0, dp12, 0, 0);
                }
            }
        });

        // The list is read only here, so a subclass must have its data ready before initView runs,
        // or refresh the adapter later through getAdapter.
        dialogTextAdapter = new DialogTextAdapter(mContext, getShowDatas());
        rv.setAdapter(dialogTextAdapter);
        dialogTextAdapter.setOnItemClickListener(
                (view,itemContent,position) -> initClick((DialogTextModel) itemContent,position));
    }

    /**
     * Returns null until initView has built the adapter.
     */
    public DialogTextAdapter getAdapter(){
        return dialogTextAdapter;
    }

    protected abstract List<DialogTextModel> getShowDatas();

    protected abstract void initClick(DialogTextModel model,int position);
}
