/*
 * Collects verification code characters for a VerifyCodeLayout: each change is moved into
 * layout.codes, the input is cleared and the code views are refreshed, with at most four entries
 * kept.
 */
package app.ui.widget.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallarex.peltavik.widget.VerifyCodeLayout;

public class VerifyCodeTextWatcher implements TextWatcher {
   public final VerifyCodeLayout layout;

   public VerifyCodeTextWatcher(VerifyCodeLayout layout) {
      this.layout = layout;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if (editable != null && editable.length() > 0) {
         // Clearing fires this watcher again with empty text, which the length check ignores.
         this.layout.codeInput.setText("");
         // a pasted 4-character code fills all positions at once
         if (editable.length() == 4 && this.layout.codes.size() == 0) {
            for (int i = 0; i < editable.length(); i++) {
               this.layout.codes.add(String.valueOf(editable.charAt(i)));
            }
         } else {
            // Once four entries exist, further input is dropped after the field is cleared.
            if (this.layout.codes.size() >= 4) {
               return;
            }
            // The whole text becomes one entry, so typing 7 with codes [1, 2] gives [1, 2, 7].
            this.layout.codes.add(editable.toString());
         }
         this.layout.refreshCodeViews();
      }
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
