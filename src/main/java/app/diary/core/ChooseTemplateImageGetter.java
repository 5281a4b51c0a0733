/*
 * Supplies inline images for Html text. A tag containing "noCheckMark" maps to the warning
 * drawable and one containing "checkMark" maps to the checked box. Null and any other tag map to
 * fixed resource ids. Bounds are set to the drawable's intrinsic size; without them the image span
 * would have zero size.
 */
package app.diary.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;

public final class ChooseTemplateImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String tag) {
        int resId;
        Context context;
        if (tag == null) {
            context = MyApplication.appContext;
            resId = 2131231188;
        } else if (tag.contains("noCheckMark")) {
            context = MyApplication.appContext;
            resId = R.drawable.warning;
        } else if (tag.contains("checkMark")) {
            context = MyApplication.appContext;
            resId = R.drawable.checkedbox;
        } else {
            context = MyApplication.appContext;
            resId = 2131231189;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
