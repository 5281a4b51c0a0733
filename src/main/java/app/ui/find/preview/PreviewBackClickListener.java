/*
 * Click listener for the preview. A click calls onActivityBackPressed on the adapter's callback
 * when one is set.
 */
package app.ui.find.preview;

import android.view.View;

import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final PreviewImgAdapter adapter;

    @Override
    public final void onClick(View view) {
        PictureSimpleFragmentAdapter.OnCallBackActivity callBackActivity = adapter.callback;
        // The callback is read on every click, so one set after this listener was built still
        // takes effect, and a null callback makes the click do nothing.
        if (callBackActivity != null) {
            callBackActivity.onActivityBackPressed();
        }
    }

    public PreviewBackClickListener(PreviewImgAdapter previewImgAdapter) {
        this.adapter = previewImgAdapter;
    }
}
