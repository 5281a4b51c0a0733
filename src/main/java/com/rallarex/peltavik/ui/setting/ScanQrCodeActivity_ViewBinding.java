/*
 * A ButterKnife binding for ScanQrCodeActivity. It looks up the title, surface and viewfinder
 * views into the activity's fields, and gives the pick-image button a debounced listener that
 * forwards to OnClick. unbind clears all of these and throws if it is called twice.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.king.zxing.ViewfinderView;

public class ScanQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ScanQrCodeActivity target;

  public View viewPickImage;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This assigns the subclass's own tvTitle field, the one initData moves below the status bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.btnPickImage, "method 'OnClick'");
    // The button view is kept so unbind can remove its listener.
    viewPickImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.surfaceView = null;
    target.viewfinderView = null;

    viewPickImage.setOnClickListener(null);
    viewPickImage = null;

    super.unbind();
  }
}
