/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): a TextView whose text
 * colour resource follows the skin.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

/**
 * Skins only the text colour via SkinCompatResources, unlike the library's SkinCompatTextView,
 * which also skins the background.
 */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private int textColorResId;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorResId = a.getResourceId(0, SkinCompatHelper.INVALID_ID);
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        if (SkinCompatHelper.checkResourceId(textColorResId) != SkinCompatHelper.INVALID_ID) {
            setTextColor(SkinCompatResources.getColorStateList(getContext(), textColorResId));
        }
    }
}
