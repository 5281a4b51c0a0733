/*
 * Rotates a view about the vertical axis through (centerX, centerY), interpolating the angle
 * linearly and applying it with a Camera. Past ±90 degrees it notifies the listener so content can
 * be swapped, and shifts the angle by 180 so the new face is not mirrored. initialize must run
 * before any frame, because it creates the Camera.
 */
package app.diary.core;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;


public class FlipAnimation extends Animation {
	public float startDegrees, endDegrees;
	public float centerX, centerY;
	public boolean flipped = false;
	public Camera camera;
	public FlipListener listener;

	public FlipAnimation() {
		
	}
	public FlipAnimation(float startDegrees, float endDegrees, float centerX, float centerY) {
		this.startDegrees = startDegrees;
		this.endDegrees = endDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void applyTransformation(float t, Transformation tr) {
		// E.g. start 0, end 180 and t 0.5 give 90.
		final float degrees = (endDegrees - startDegrees) * t + startDegrees;
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera= this.camera;
		final Matrix matrix = tr.getMatrix();
		float finaldegrees = degrees;
		camera.save();
		// flipped is never cleared here, so onFlip fires at most once per instance.
		if(degrees> 90 || degrees< -90) {
			if(!this.flipped ) {
				if(null != this.listener) {
					this.listener.onFlip();
				}
				this.flipped = true;
			}
			// 120 becomes 300, the same turn as -60.
			if(degrees> 0){
				finaldegrees = degrees +270-90;
			}else if(degrees< 0) {
				finaldegrees = degrees +90+-270;
			}
			
		}
		camera.rotateY(finaldegrees);
		camera.getMatrix(matrix);
		camera.restore();
		// The pre and post translation make the rotation pivot on (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY); 
				
	}

	@Override
	public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.camera = new Camera();
	}

	public void setOnContentChangeListener(FlipListener listener) {
		this.listener = listener;
	}


	public interface FlipListener  {
		/**
		 * Called once, when the rotation first passes 90 degrees.
		 */
		public void onFlip();
	}


}
