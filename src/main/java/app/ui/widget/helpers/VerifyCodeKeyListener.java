/*
 * Handles the Delete key for a VerifyCodeLayout by removing the last collected code character and
 * refreshing the code views.
 */
package app.ui.widget.helpers;

import android.view.KeyEvent;
import android.view.View;

import com.rallarex.peltavik.widget.VerifyCodeLayout;

import java.util.ArrayList;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
   public final VerifyCodeLayout layout;

   public VerifyCodeKeyListener(VerifyCodeLayout layout) {
      this.layout = layout;
   }

   /**
    * Acting only on ACTION_DOWN removes one character per press, not one on down and another on
    * up.
    */
   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // Delete pressed: remove the last entered character
      if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && layout.codes.size() > 0) {
         ArrayList<String> codes = layout.codes;
         codes.remove(codes.size() - 1);
         layout.refreshCodeViews();
      }
      // Returning false lets the key event go on to the view's default handling.
      return false;
   }
}
