/*
 * Supplies drawables for `<img>` tags in HTML text handed to Android's `Html` parser. Each image
 * source maps to one of four local icons, and each icon is sized to its intrinsic dimensions.
 */
package com.rallarex.peltavik.tool;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;

/**
 * 富文本替换标签
 */
public final class TempHtmlImageGetter  implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        // A null source gets the plain `ic_note_spot` icon. Any other unmatched source gets the
        // `_temp` spot icon instead.
        if (source==null){
            drawable = ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.ic_note_spot );
            // Without bounds the drawable has zero size and the image would not appear in the
            // rendered text.
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
        // `noCheckMark` is tested first because it contains `checkMark` as a substring. Swapping
        // the two tests would render unchecked marks as checked.
        if (source.contains("noCheckMark")){//未勾选标签
            drawable = ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.ic_note_uncheckbox_temp );
        }else if (source.contains("checkMark")){//已勾选标签
            drawable = ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.ic_note_checkbox_temp );
        }else {//点
            drawable = ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.ic_note_spot_temp );
        }
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }
}
