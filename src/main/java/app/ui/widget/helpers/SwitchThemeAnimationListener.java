/*
 * Moves a SwitchThemeView's thumb sideways on each animation frame, using the animator's integer
 * value as the X translation.
 */
package app.ui.widget.helpers;

import android.animation.ValueAnimator;

import com.rallarex.peltavik.widget.SwitchThemeView;

public final class SwitchThemeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final SwitchThemeView switchView;

   public SwitchThemeAnimationListener(SwitchThemeView switchView) {
      this.switchView = switchView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The value must be an Integer, as ValueAnimator.ofInt produces, or the cast throws.
      int translation = (Integer) animator.getAnimatedValue();
      this.switchView.thumb.setTranslationX(translation);
   }
}
