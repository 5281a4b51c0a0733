/*
 * Drives a CircularProgressView from a ValueAnimator: on every animation frame it copies the
 * animated integer into the view's progress and asks the view to redraw.
 */
package app.ui.widget.helpers;

import android.animation.ValueAnimator;

import com.rallarex.peltavik.widget.CircularProgressView;

public final class CircularProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final CircularProgressView view;

   public CircularProgressUpdateListener(CircularProgressView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The cast only holds for an integer animator such as ValueAnimator.ofInt; any other value
      // type throws ClassCastException.
      view.progress = ((Integer) animator.getAnimatedValue()).intValue();
      view.invalidate();
   }
}
