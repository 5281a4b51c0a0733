/*
 * Asks the user to confirm a cancellation: the cancel button just closes the dialog, while the
 * confirm button notifies the optional OnClickListener and then closes it.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rallarex.peltavik.R;

public class CancellationDialog extends Dialog {
    private Context context;
    private OnClickListener listener;

    public CancellationDialog(Context context) {
        // 自定义的style
        super(context, R.style.LoadingDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置内容区
        setContentView(R.layout.dialog_cancellation);
        findViewById(R.id.dialog_cancellation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_cancellation_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still open;
                // with no listener, confirm simply closes.
                if (listener != null) {
                    listener.onSureClick();
                }
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A nested interface of this class, distinct from DialogInterface.OnClickListener, which it
     * hides by name inside this class.
     */
    public interface OnClickListener {

        void onSureClick();
    }
}
