/*
 * Shows a full-screen, swipeable preview of a note's images. The list is read as JSON from the
 * MMKV store under the key "savePreviewImages" and parsed with the shared Gson into NoteImageModel
 * items. Those items go to a PreviewImgAdapter on a PreviewViewPager, which opens at the
 * "showPostion" intent extra. Each page selection updates currentPosition and the index text, and
 * loads the selected image's resolved file path into the separate imageView with Glide. A back
 * press, whether from the system or from the adapter's onActivityBackPressed callback, finishes
 * with RESULT_OK and an empty intent.
 */
package com.rallarex.peltavik.ui.find;

import app.diary.core.AppPrefs;
import app.diary.core.ImageFileHelper;
import app.diary.core.NoteImageListType;
import com.diary.app.util.image.PictureImageEngine;
import app.ui.dialog.ActionSheetDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.ImageMenuDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.tencent.mmkv.MMKV;

import java.util.List;
import com.bumptech.glide.Glide;

/**
 * Implements OnCallBackActivity so the adapter can route its back action through
 * onActivityBackPressed.
 */
public class PreviewImgActivity extends PictureBaseActivity implements PictureSimpleFragmentAdapter.OnCallBackActivity {
    public PreviewViewPager viewPager;
    public PreviewImgAdapter adapter;
    public TextView indexText;
    public TextView backButton;
    public ImageView moreButton;
    public ImageView imageView;
    public ImageMenuDialog moreDialog;
    public DeleteConfirmDialog deleteDialog;
    /**
     * The parsed list; the adapter's images field is assigned this same reference, so both see the
     * same items.
     */
    public List<NoteImageModel> images;
    /**
     * Zero-based index of the shown page; starts at startPosition and follows every page
     * selection.
     */
    public int currentPosition;
    /**
     * Set once from images.size() in initWidgets and used as the total in the index text.
     */
    public int imageCount;
    public int startPosition;

    /**
     * Order matters here: images must be loaded before imageCount, the index text and the adapter
     * are set from them.
     */
    @Override
    public void initWidgets() {
        // full screen with the status bar hidden
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        // These settings only take effect when init() is called at the end.
        statusBarHelper.fullScreen(true);
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        BarParams barParams = statusBarHelper.getBarParams();
        // A colour int of 0 is fully transparent in ARGB.
        barParams.navigationBarColor = 0;
        barParams.fullScreen = true;
        statusBarHelper.init();
        PictureSelector.create(this).themeStyle(R.style.picture_default_style).imageEngine(PictureImageEngine.getInstance());
        this.viewPager = (PreviewViewPager) this.findViewById(R.id.preview_pager);
        this.indexText = (TextView) this.findViewById(R.id.index_text);
        this.backButton = (TextView) this.findViewById(R.id.back_button);
        this.moreButton = (ImageView) this.findViewById(R.id.more_btn);
        this.imageView = (ImageView) this.findViewById(R.id.iv_image);
        // Zero-based start index, defaulting to 0 when the extra is absent.
        this.startPosition = this.getIntent().getIntExtra("showPostion", 0);
        this.currentPosition = this.startPosition;
        // Creates the shared Gson only on first use so later screens reuse it.
        if (AppPrefs.gson == null) {
            AppPrefs.gson = new Gson();
        }
        String savePreviewImages = MMKV.mmkvWithID(AppPrefs.getMmkvId()).getString("savePreviewImages", "");
        this.images = AppPrefs.gson.fromJson(savePreviewImages, new NoteImageListType().getType());
        // Loads the first image only when the index is inside the list, e.g. with 3 images a start
        // position of 5 skips the load.
        if (this.images != null && this.images.size() > this.currentPosition) {
            String previewImgPath = ImageFileHelper.getInstance(this).getImagePath(this.images.get(this.currentPosition).getImage_url());
            Glide.with(this).load(previewImgPath)
                    .into(this.imageView);
        }
        this.imageCount = this.images.size();
        // The display is one-based, so start position 0 shows index 1.
        this.updateIndexText(this.startPosition + 1);
        this.adapter = new PreviewImgAdapter(this, this.config, this);
        this.adapter.images = this.images;
        this.viewPager.setAdapter(this.adapter);
        // Runs after setAdapter so the pager has pages to select.
        this.viewPager.setCurrentItem(this.startPosition);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swiping to page 2 sets currentPosition to 2, shows index 3 and loads
                // images.get(2).
                PreviewImgActivity.this.currentPosition = position;
                PreviewImgActivity.this.updateIndexText(position + 1);
                String previewImgPath = ImageFileHelper.getInstance(PreviewImgActivity.this).getImagePath(
                        PreviewImgActivity.this.images.get(PreviewImgActivity.this.currentPosition).getImage_url());
                Glide.with(PreviewImgActivity.this).load(previewImgPath)
                        .into(PreviewImgActivity.this.imageView);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built on the first tap and reused afterwards.
                if (PreviewImgActivity.this.moreDialog == null) {
                    PreviewImgActivity.this.moreDialog = new ImageMenuDialog(PreviewImgActivity.this);
                    PreviewImgActivity.this.moreDialog.setOnListener(new ImageMenuDialog.ImageMenuListener() {});
                }

                PreviewImgActivity.this.moreDialog.show();
            }
        });
    }

    public final void updateIndexText(int index) {
        // Fills number_progress_str with the one-based index and the total from imageCount.
        this.indexText.setText(this.getString(R.string.number_progress_str, new Object[]{index, this.imageCount}));
    }

    @Override
    public boolean isRequestedOrientation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // An empty result intent is returned on every back press.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onActivityBackPressed() {
        // Delegates so the adapter's back path returns the same result as the system back key.
        this.onBackPressed();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_preview_image;
    }

    public Bitmap toBitmap(ImageView imageView) {
        // Only works when the view holds a BitmapDrawable; any other drawable makes the cast throw
        // ClassCastException.
        Drawable drawable = imageView.getDrawable();
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    public ActionSheetDialog helper;
}
