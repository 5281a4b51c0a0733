/*
 * Dialog using the R.style.LoadingDialog theme; its onCreate runs the base setup first, then
 * installs the dialog_loading_animation layout as the dialog's whole content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;

public class SimpleDialog extends Dialog {

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_animation);
    }


}
