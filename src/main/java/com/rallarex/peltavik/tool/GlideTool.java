package com.rallarex.peltavik.tool;

import android.content.Context;
import android.widget.ImageView;

import app.diary.core.ImageFileHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.peltavik.constants.Constant;

/**
 * Loads the bundled mood icons and notebook covers by name from assets, and custom covers.
 */
public class GlideTool {

    /**
     * A mood name such as "mood_happy" is the file assets/mood/mood_happy.png.
     */
    public static void loadMood(Context context, String moodName, ImageView imageView) {
        Glide.with(context).load(Constant.ASSET_MOOD + moodName + ".png").into(imageView);
    }

    /**
     * A cover name from json/BookCover.json ("diarycover_…") is the file assets/cover/NAME.png; any
     * other name is a custom cover, a picture loaded from ImageFileHelper's path.
     */
    public static void loadCover(Context context, String coverName, ImageView imageView, RequestOptions options) {
        String cover = coverName == null || coverName.contains("diarycover_") ? Constant.PATH_COVER + coverName + ".png"
                : ImageFileHelper.getInstance(context).getImagePath(coverName);
        Glide.with(context).load(cover).apply(options).into(imageView);
    }
}
