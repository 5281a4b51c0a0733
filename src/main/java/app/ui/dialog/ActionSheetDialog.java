/*
 * Builds a bottom action sheet by supplying BaseBottomDialog's hooks. initContent wires three
 * views to SheetSecondaryClick, SheetPrimaryClick and SheetTertiaryClick, which call onCancel,
 * onConfirm and onOption on the listener and then dismiss. The handlers read the listener when the
 * tap happens, so setOnListener works at any point before a tap.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;

public class ActionSheetDialog extends BaseBottomDialog {

   public TextView subtitleView2;
   public final Bitmap icon;
   public TextView confirmView;
   /**
    * Optional; every handler null-checks it before calling, so leaving it unset only makes taps
    * dismiss the sheet.
    */
   public ActionSheetDialog.ActionSheetListener listener;

   @Override
   public double getHeightRatio() {
      return 0.23;
   }

   @Override
   public String getTitleText() {
      return null;
   }

   @Override
   public boolean isFullHeight() {
      return false;
   }

   @Override
   public int getLayoutId() {
      return 2131558561;
   }

   @Override
   public void initContent() {
      this.findViewById(2131363566).setOnClickListener(new SheetSecondaryClick(this));
      this.subtitleView2 = this.findViewById(2131363565);
      this.confirmView = this.findViewById(2131363567);
      this.confirmView.setOnClickListener(new SheetPrimaryClick(this));
      // This is the same view stored in subtitleView2, so tapping it triggers onOption.
      this.findViewById(2131363565).setOnClickListener(new SheetTertiaryClick(this));
   }

   @Override
   public void adjustWindow(View rootView) {
      Window window = this.getWindow();
      if (window != null) {
         window.setGravity(Gravity.BOTTOM);
         window.setBackgroundDrawable(new ColorDrawable(0));
         window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
         // Darkens the content behind the sheet with a dim amount of 0.6, on the 0 (none) to 1
         // (opaque) scale.
         window.setDimAmount(0.6F);
         Display display = window.getWindowManager().getDefaultDisplay();
         WindowManager.LayoutParams layoutParams = window.getAttributes();
         // screenSize comes from BaseBottomDialog and is refilled on each call.
         display.getSize(this.screenSize);
         // Only the width is forced to the full screen width; the height keeps what the attributes
         // already hold.
         layoutParams.width = this.screenSize.x;
         window.setAttributes(layoutParams);
      }
   }

   public ActionSheetDialog(@NonNull Activity activity) {
      super(activity);
      // Uses this.activity, so BaseBottomDialog must assign it inside super(activity).
      this.icon = BitmapFactory.decodeResource(this.activity.getResources(), 2131231252);
   }

   public void setOnListener(ActionSheetDialog.ActionSheetListener listener) {
      this.listener = listener;
   }

   public interface ActionSheetListener {
      void onConfirm();

      void onOption();

      void onCancel();
   }
}
