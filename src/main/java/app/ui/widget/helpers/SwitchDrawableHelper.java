/*
 * Skin-support helper that re-applies a Switch's thumb and track drawables. Both resource ids
 * start at 0 and are public fields, so applySkin changes nothing until other code stores real ids.
 */
package app.ui.widget.helpers;

import android.graphics.drawable.Drawable;
import android.widget.Switch;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;

public class SwitchDrawableHelper extends SkinCompatHelper {
   public final Switch switchView;
   public int thumbResId;
   public int trackResId;

   public SwitchDrawableHelper(Switch switchView) {
      this.thumbResId = 0;
      this.trackResId = 0;
      this.switchView = switchView;
   }

   // re-applies the thumb and track drawables whose resource ids resolve to non-zero
   @Override
   public void applySkin() {
      // The checked id replaces the stored one, so an id mapped to 0 stays 0 on later calls.
      this.thumbResId = SkinCompatHelper.checkResourceId(this.thumbResId);
      if (this.thumbResId != 0) {
         Drawable thumb = SkinCompatResources.getDrawable(this.switchView.getContext(), this.thumbResId);
         // A null drawable leaves the current thumb in place instead of clearing it.
         if (thumb != null) {
            this.switchView.setThumbDrawable(thumb);
         }
      }

      this.trackResId = SkinCompatHelper.checkResourceId(this.trackResId);
      if (this.trackResId != 0) {
         Drawable track = SkinCompatResources.getDrawable(this.switchView.getContext(), this.trackResId);
         if (track != null) {
            this.switchView.setTrackDrawable(track);
         }
      }

   }
}
