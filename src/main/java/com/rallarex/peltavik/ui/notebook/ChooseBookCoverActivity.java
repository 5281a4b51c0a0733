/*
 * Shows the bundled list of notebook covers and sends the one the user picks back to the calling
 * screen. initData reads the JSON asset, parses it into CoverModel items, shows them in a vertical
 * BookCoverAdapter list and installs a callback on the adapter. Picking a stock cover puts it into
 * the result intent and closes the page. Picking the custom entry goes through onClick as if the
 * custom button had been tapped, so both paths pass the same VIP check before the photo-pick
 * dialog opens.
 */
package com.rallarex.peltavik.ui.notebook;

import app.ui.notebook.CoverSelectListener;
import app.diary.core.CoverListType;
import app.ui.dialog.PhotoPickDialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CoverModel;
import com.rallarex.peltavik.ui.notebook.adapter.BookCoverAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.AssetsTool;

public class ChooseBookCoverActivity extends BaseActivity {
    public BookCoverAdapter coverAdapter;
    public PhotoPickDialog customCoverDialog;
    @BindView(R.id.m_recycler)
    public RecyclerView mRecycler;

    @Override // com.rallarex.basisframe.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_choose_book_cover;
    }

    public static final int DEFAULT_POSITION = 0;

    @Override // com.rallarex.basisframe.base.BaseActivity
    public void initData() {
        if (this.tvTitle != null) {
            this.tvTitle.setText("封面图");
        }
        // The asset is read again on every initData call. The parsed list below is handed straight
        // to the adapter.
        String loadAssetsData = AssetsTool.getJson(MyApplication.appContext, "json/BookCover.json");
        // Gson needs the full generic list type here; with a raw List the elements would not be
        // CoverModel.
        List<CoverModel> bookCoverTbs = new Gson().fromJson(loadAssetsData, new CoverListType().getType());
        this.coverAdapter = new BookCoverAdapter();
        this.mRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.mRecycler.setAdapter(this.coverAdapter);
        // The adapter is attached before its data is set, so the list fills in place once setList
        // runs.
        this.coverAdapter.setList(bookCoverTbs);
        this.coverAdapter.clickListener = new BookCoverAdapter.CoverSelectCallback() {
            @Override // com.rallarex.peltavik.ui.notebook.adapter.BookCoverAdapter.CoverSelectCallback
            public void onCustomLogoSelect() {
                // The view is looked up by the same id that onClick checks, so the id test there
                // passes and the custom-cover flow runs exactly as it does for a tap on the
                // button.
                ChooseBookCoverActivity.this.onClick(ChooseBookCoverActivity.this.findViewById(R.id.tv_custom_controls));
            }

            @Override // com.rallarex.peltavik.ui.notebook.adapter.BookCoverAdapter.CoverSelectCallback
            public void onLogoSelect(CoverModel logo) {
                Intent intent = new Intent();
                // The cover model travels as an intent extra under "coverTb", which the caller
                // must read with that key.
                intent.putExtra("coverTb", logo);
                // The caller must check for result code 1348 to tell a chosen cover apart from
                // other results.
                ChooseBookCoverActivity.this.setResult(1348, intent);
                ChooseBookCoverActivity.this.finish();
            }
        };
    }

    @OnClick({R.id.tv_custom_controls})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_custom_controls) {
            // When the VIP check fails, nothing else happens and no dialog is created.
            if (!AppTool.isvip(this, "自定义日记本封面")) {
                return;
            }
            // The dialog is built once and reused on later taps.
            if (this.customCoverDialog == null) {
                this.customCoverDialog = new PhotoPickDialog(this, true, 3, 4);
            }
            // A fresh listener is attached before each show, even when the dialog is reused.
            this.customCoverDialog.listener = new CoverSelectListener(this);
            this.customCoverDialog.show();
        }
    }
}
