/*
 * Links one stretch of the privacy dialog's message to a page opened from the dialog's own
 * activity. updateDrawState sets a fixed text colour, removes the underline and clears any shadow,
 * replacing ClickableSpan's default link look so this link matches the privacy link.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import com.rallarex.peltavik.tool.JumpActivityTool;


/**
 * Span over the first 《…》 pair of the privacy message. A tap opens the terms page through
 * JumpActivityTool.startWebViewActivity.
 */
public class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog owner;

    public UserAgreementSpan(PrivacyDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View widget) {
        JumpActivityTool.startWebViewActivity(owner.activity, "用户协议", "https://www.diaryapp.example/terms.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF3B30"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
