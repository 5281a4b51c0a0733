/*
 * Builds a two-button hint dialog whose text and continue action come from public fields that must
 * be filled before it is shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.rallarex.peltavik.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows why the app needs a permission and offers the option to continue.
 */
public final class PermissionHintDialog extends Dialog {

    public String hint = "";
    public Function0<Unit> onContinue;

    public final void setHint(String text) {
        this.hint = text;
    }

    public PermissionHintDialog(Context context) {
        super(context, 2131951855);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558555);
        TextView textView = (TextView) findViewById(R.id.permissions_hint);
        // The hint is read only here, so a setHint call after the dialog is first created does not
        // change the displayed text.
        textView.setText(this.hint);
        ((TextView) findViewById(R.id.permissions_continue)).setOnClickListener(v -> {
            if (onContinue != null) {
                // The callback runs before dismiss; cancel dismisses without calling it.
                onContinue.invoke();
            }
            dismiss();
        });
        ((TextView) findViewById(R.id.permissions_cancel)).setOnClickListener(v -> dismiss());
    }
}
