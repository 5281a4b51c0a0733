/*
 * Shows a bottom-anchored, full-width dialog for typing a nickname. onCreate inflates the layout,
 * sizes the window, focuses the input and hands the confirm tap to NicknameSaveClick. That handler
 * reads this dialog's nicknameInput and sureListener fields, so setOnSureClickListener must run
 * before the tap for anything to happen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;

public class NicknameInputDialog extends Dialog {
   public EditText nicknameInput;
   public TextView titleView;
   /**
    * Declared as the empty NicknameInputListener, but NicknameSaveClick casts it to
    * UserInfoActivity.NicknameSureListener, so any other implementation throws ClassCastException
    * on confirm.
    */
   public NicknameInputDialog.NicknameInputListener sureListener;
   public TextView confirmView;
   public Point screenSize;

   public NicknameInputDialog(@NonNull Context context) {
      super(context, 2131952345);
      this.screenSize = new Point();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558541);
      Window window = this.getWindow();
      if (window != null) {
         // The transparent background lets the layout's own shape show.
         window.setGravity(Gravity.BOTTOM);
         window.setBackgroundDrawable(new ColorDrawable(0));
         window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
         Display display = window.getWindowManager().getDefaultDisplay();
         WindowManager.LayoutParams layoutParams = window.getAttributes();
         // Fills screenSize with the display size in pixels so the next line can stretch the
         // dialog to the full screen width.
         display.getSize(this.screenSize);
         layoutParams.width = this.screenSize.x;
         window.setAttributes(layoutParams);
      }

      this.titleView = this.findViewById(2131362121);
      this.confirmView = this.findViewById(2131362122);
      this.nicknameInput = this.findViewById(2131362120);
      // Gives the field input focus as soon as the dialog content is created.
      this.nicknameInput.requestFocus();
      this.confirmView.setOnClickListener(new NicknameSaveClick(this));
   }

   public void setOnSureClickListener(NicknameInputDialog.NicknameInputListener listener) {
      this.sureListener = listener;
   }

   public interface NicknameInputListener {
   }
}
