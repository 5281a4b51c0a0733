/*
 * Empties the dialog's text field; because ClearIconWatcher observes that field, clearing it also
 * hides the clear icon and dims the confirm label.
 */
package app.ui.picker.dialog;

import android.view.View;
import android.widget.EditText;

public class ClearTextClickListener implements View.OnClickListener {
    public final EditText editText;

    public ClearTextClickListener(InputDialog inputDialog, EditText editTextName) {
        this.editText = editTextName;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}
