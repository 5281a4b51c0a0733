/*
 * Shows a centred privacy consent dialog that neither the back key nor an outside tap can close.
 * onCreate sizes the window, turns the first and last 《…》 stretches of the message into links
 * handled by UserAgreementSpan and PrivacyPolicySpan, and wires the two buttons. Declining
 * finishes the host activity; accepting records the choice in MMKV, closes the dialog, starts a
 * WelcomeTimer and initialises the app's SDKs. Both buttons act only after
 * setOnChooseClickListener has supplied a listener, which is checked for null but not otherwise
 * called here.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.flow.WelcomeTimer;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.WelcomeActivity;
import com.tencent.mmkv.MMKV;
import com.rallarex.peltavik.tool.DensityTool;

public class PrivacyDialog extends Dialog {

    public Activity activity;
    /**
     * Buffer that Display.getSize fills; only its x is read.
     */
    public Point screenSize;
    public ChooseListener chooseListener;
    public TextView messageView;

    public PrivacyDialog(@NonNull Activity context) {
        super(context, R.style.CommonDialogStyle);
        activity = context;
        screenSize = new Point();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        Window window = getWindow();
        if(window != null){
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(screenSize);
            // The width is the screen width minus DensityTool.dip2px of 40. For
            // example, 1080 and 120 would give 960.
            lp.width = screenSize.x - DensityTool.dip2px(activity, 40.0F);
            window.setAttributes(lp);
        }

        messageView = findViewById(R.id.message);
        String s = messageView.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        // Each span ends one past '》' so the closing bracket is linked too. The message must
        // contain both '《' and '》', since an indexOf of -1 gives an invalid range; with a single
        // pair, both spans cover the same text.
        spannableStringBuilder.setSpan(userAgreementSpan, s.indexOf("《"), s.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, s.lastIndexOf("《"), s.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight colour hides the tint a tapped link would otherwise show.
        messageView.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
        messageView.setText(spannableStringBuilder);
        // LinkMovementMethod makes the TextView pass taps on to the ClickableSpans.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseListener != null){
                    activity.finish();
                }
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseListener != null){
                    // remember that the privacy dialog has been accepted
                    MMKV.mmkvWithID("UsedDialog").encode("saveUsedDialogIsShow", true);
                    dismiss();
                    // The cast requires the dialog to be opened from a WelcomeActivity; any other
                    // host activity throws ClassCastException.
                    WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
                    new WelcomeTimer(welcomeActivity, 2000L, 100L).start();
                    // SDK initialisation comes only after consent is saved and the dialog is
                    // dismissed.
                    MyApplication.instance.initSdks();
                }
            }
        });
    }

    public void setOnChooseClickListener(ChooseListener listener){
        chooseListener = listener;
    }

    public interface ChooseListener {
        void doTrue(String state);

        void doFalse(String state);
    }
}
