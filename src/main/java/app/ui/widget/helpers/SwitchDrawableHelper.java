package app.ui.widget.helpers;

import android.graphics.drawable.Drawable;
import android.widget.Switch;

public class SwitchDrawableHelper extends o.a.k.c_2 {
   public final Switch switchView;
   public int thumbResId;
   public int trackResId;

   public SwitchDrawableHelper(Switch switchView) {
      this.thumbResId = 0;
      this.trackResId = 0;
      this.switchView = switchView;
   }

   // re-applies the thumb and track drawables whose resource ids resolve to non-zero
   public void b() {
      // The resolved id is stored back, so later calls start from it.
      this.thumbResId = o.a.k.c_2.a(this.thumbResId);
      if (this.thumbResId != 0) {
         Drawable thumb = o.a.f.a.c_2.c(this.switchView.getContext(), this.thumbResId);
         // A missing drawable leaves the current thumb unchanged; the track is handled the same
         // way.
         if (thumb != null) {
            this.switchView.setThumbDrawable(thumb);
         }
      }

      this.trackResId = o.a.k.c_2.a(this.trackResId);
      if (this.trackResId != 0) {
         Drawable track = o.a.f.a.c_2.c(this.switchView.getContext(), this.trackResId);
         if (track != null) {
            this.switchView.setTrackDrawable(track);
         }
      }

   }
}
