/*
 * Collects a four-digit code and shows progress with four indicator views in an inflated layout.
 * addDigit appends to passwordBuilder and marks the first n indicators selected. clearIndicators
 * unselects them and empties the buffer, and getPassword returns text only once four characters
 * are held. showErrorAnimation recolours the indicators and shakes the whole view, then sets
 * another background when the shake ends. onDestroy runs on ON_DESTROY of any lifecycle this
 * observer is added to.
 */
package com.rallarex.peltavik.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rallarex.peltavik.R;

import java.util.HashMap;

public final class SetPasswordView extends RelativeLayout implements LifecycleObserver {
  /**
   * Holds the digits entered so far. addDigit keeps it at four characters or fewer.
   */
  public StringBuilder passwordBuilder = new StringBuilder();
  public HashMap viewCache;
  // 输入错误时的左右抖动动画
  public final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f, 50f, -50f, 0f);

  public SetPasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(2131558702, this);
  }

  private final void setPasswordLength(final int length) {
    // Only sets selection, so lower indicators stay selected from earlier calls. Lengths outside 1
    // to 4 change nothing.
    switch (length) {
      case 1:
        View point_first = findCachedView(R.id.point_first);
        point_first.setSelected(true);
        break;
      case 2:
        View point_first2 = findCachedView(R.id.point_first);
        point_first2.setSelected(true);
        View point_two2 = findCachedView(R.id.point_two);
        point_two2.setSelected(true);
        break;
      case 3:
        View point_first3 = findCachedView(R.id.point_first);
        point_first3.setSelected(true);
        View point_two3 = findCachedView(R.id.point_two);
        point_two3.setSelected(true);
        View point_three3 = findCachedView(R.id.point_three);
        point_three3.setSelected(true);
        break;
      case 4:
        View point_first4 = findCachedView(R.id.point_first);
        point_first4.setSelected(true);
        View point_two4 = findCachedView(R.id.point_two);
        point_two4.setSelected(true);
        View point_three4 = findCachedView(R.id.point_three);
        point_three4.setSelected(true);
        View point_four4 = findCachedView(R.id.point_four);
        point_four4.setSelected(true);
        break;
    }
  }

  public final void clearIndicators() {
    View point_first = findCachedView(R.id.point_first);
    point_first.setSelected(false);
    View point_two = findCachedView(R.id.point_two);
    point_two.setSelected(false);
    View point_three = findCachedView(R.id.point_three);
    point_three.setSelected(false);
    View point_four = findCachedView(R.id.point_four);
    point_four.setSelected(false);
    if (passwordBuilder.length() > 0) {
      passwordBuilder.setLength(0);
    }
  }

  public View findCachedView(final int id) {
    // The map is built on first use. A view that is not found is stored as null, so the next call
    // looks it up again.
    if(viewCache == null){ viewCache = new HashMap(); }
    View view = (View)viewCache.get(id);
    if(view == null){
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final void addDigit(final int digit) {
    // Once four characters are held, further digits are ignored.
    if (passwordBuilder.length() >= 4) return;
    String.valueOf(digit);
    // append(int) writes the decimal text, so a value of 10 or more adds several characters and
    // fills several places.
    passwordBuilder.append(digit);
    setPasswordLength(passwordBuilder.length());
  }

  public final String getPassword() {
    // Returns the empty string until four characters are held, e.g. after digits 1, 2, 3 it is "".
    if (passwordBuilder.length() < 4) return "";
    String string = passwordBuilder.toString();
    return string;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    // Discards any partial code and stops a running shake.
    passwordBuilder.setLength(0);
    translationAnimator.cancel();
  }

  public final void showErrorAnimation() {
    View point_first = findCachedView(R.id.point_first);
    point_first.setBackgroundResource(2131231931);
    View point_two = findCachedView(R.id.point_two);
    point_two.setBackgroundResource(2131231931);
    View point_three = findCachedView(R.id.point_three);
    point_three.setBackgroundResource(2131231931);
    View point_four = findCachedView(R.id.point_four);
    point_four.setBackgroundResource(2131231931);
    ObjectAnimator objectAnimator = translationAnimator;
    // 200 ms covers the whole four-keyframe shake.
    objectAnimator.setDuration(200L);
    translationAnimator.start();
    // Listeners run when the animation ends, so one added just after start still fires for this
    // run.
    translationAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(final Animator animation) {
        View point_first = findCachedView(R.id.point_first);
        point_first.setBackgroundResource(2131231777);
        View point_two = findCachedView(R.id.point_two);
        point_two.setBackgroundResource(2131231777);
        View point_three = findCachedView(R.id.point_three);
        point_three.setBackgroundResource(2131231777);
        View point_four = findCachedView(R.id.point_four);
        point_four.setBackgroundResource(2131231777);
      }
    });
  }
}
