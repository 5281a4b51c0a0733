/*
 * Tap listener for the photo view. Any tap, whatever its x and y, calls the adapter callback's
 * onActivityBackPressed, just as the back click listener does.
 */
package app.ui.find.preview;

import android.view.View;

import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.photoview.OnViewTapListener;

public final class PreviewTapListener implements OnViewTapListener {
    public final PreviewImgAdapter adapter;

    @Override
    public final void onViewTap(View view, float x, float y) {
        // The callback is read on every tap, and when it is null the tap is ignored.
        PictureSimpleFragmentAdapter.OnCallBackActivity callBackActivity = adapter.callback;
        if (callBackActivity != null) {
            callBackActivity.onActivityBackPressed();
        }
    }

    public PreviewTapListener(PreviewImgAdapter previewImgAdapter) {
        this.adapter = previewImgAdapter;
    }
}
