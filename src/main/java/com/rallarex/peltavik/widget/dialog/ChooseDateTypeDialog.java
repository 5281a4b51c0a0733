/*
 * Shows a vertical list of NoteBookTempModel options in a bottom dialog, where each tap toggles
 * one item's choose flag. The dialog will not clear the only chosen item, so once one option is
 * chosen at least one stays chosen. Callers fill the list with setDate after the view exists and
 * read the flags back through getData.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseDateTypeAdapter;

import java.util.List;

public class ChooseDateTypeDialog extends BaseBottomDialog {

    ChooseDateTypeAdapter mAdapter;

    /**
     * Pixel top spacing: dp12 above the first row and dp4 above every later row.
     */
    private final int dp4, dp12;
    /**
     * Recomputed on each tap, so it holds the chosen count as it was before that tap.
     */
    private int chooseNum;

    public ChooseDateTypeDialog(Activity context) {
        super(context);
        dp4 = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        dp12 = context.getResources().getDimensionPixelSize(R.dimen.dp12);
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.34;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_text;
    }

    @Override
    protected void initView() {
        RecyclerView tRecycler = findViewById(R.id.text_recycler);
        tRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        tRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets a larger top gap that separates it from the dialog header.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.set(0, dp4, 0, 0);
                } else {
                    outRect.set(0, dp12, 0, 0);
                }
            }
        });
        mAdapter = new ChooseDateTypeAdapter();
        tRecycler.setAdapter(mAdapter);
        tRecycler.getItemAnimator().setChangeDuration(0);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NoteBookTempModel item = mAdapter.getData().get(position);
                chooseNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        chooseNum += 1;
                    }
                }
                // With one chosen item, tapping it returns without change, while tapping another
                // item makes two chosen. With none chosen, any tap selects.
                if (chooseNum == 1 && item.isChoose()) {
                    return;
                }
                item.setChoose(!item.isChoose());
                mAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * mAdapter exists only after initView, so calling this before the dialog is created throws.
     */
    public void setDate(List<NoteBookTempModel> list) {
        this.mAdapter.setList(list);
    }

    public List<NoteBookTempModel> getData() {
        return this.mAdapter.getData();
    }
}
