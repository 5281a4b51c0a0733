package com.rallarex.peltavik.widget.stickyitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the header that stays at the top of a list. StickyItemDecoration tells it which group row
 * is on top (onDataChange) and how far the next group row pushes it up (scrollChild).
 */
public class StickyHeadContainer extends FrameLayout {

    public HeaderUpdateListener dataCallback;
    public int offset;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(HeaderUpdateListener dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void onDataChange(int stickyPosition) {
        if (dataCallback != null) {
            dataCallback.updateHeader(stickyPosition);
        }
    }

    public void scrollChild(int offset) {
        this.offset = offset;
        setTranslationY(offset);
    }

    public void reset() {
        scrollChild(0);
    }

    public interface HeaderUpdateListener {
        void updateHeader(int position);
    }
}
