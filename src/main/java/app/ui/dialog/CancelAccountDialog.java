/*
 * Confirmation dialog for cancelling the account. Cancel only dismisses. Confirm, when a listener
 * is set, reaches through it into the CancellationActivity, shows its loading state and submits
 * destroyUser with that activity's timestamp and signature, with AuthCallback handling the result.
 * In both cases the dialog then closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.diary.presenter.AuthCallback;
import app.diary.presenter.AuthPresenterProvider;
import app.view2.SuccessView;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.setting.CancellationActivity;

public class CancelAccountDialog extends Dialog {

    public DismissListener listener;

    public CancelAccountDialog(@NonNull Context context) {
        super(context,R.style.NoteDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read once into a local. The cast below assumes it is a
                // CancellationActivity.CancelConfirmListener; any other DismissListener throws
                // ClassCastException.
                DismissListener current = listener;
                if (current != null){
                    // the listener is the cancellation screen's callback; request the account cancellation
                    CancellationActivity activity = ((CancellationActivity.CancelConfirmListener) current).this$0;
                    AuthPresenterProvider presenter = activity.presenter;
                    String timestamp = activity.timestamp;
                    String check = activity.signature;
                    presenter.view.showLoading();
                    PhoneParams params = new PhoneParams();
                    params.timestamp = timestamp;
                    params.check = check;
                    presenter.subscribe(presenter.api.destroyUser(params), new AuthCallback(presenter));
                }
                // Runs whether or not a request was sent; the subscribed request is not tied to
                // this dialog's lifetime.
                dismiss();
            }
        });
    }

    public void setOnClickListener(DismissListener listener){
        this.listener = listener;
    }

    /**
     * Has no methods; the cast in the confirm handler is its only use.
     */
    public interface DismissListener{
    }
}
