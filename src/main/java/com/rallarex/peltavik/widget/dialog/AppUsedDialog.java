/*
 * Presents a terms agreement prompt that cannot be dismissed by back or outside touch, so the user
 * must choose quit or agree, each forwarded to an OnChooseClickListener. onCreate sizes the
 * window, then turns the bracketed titles in the layout's text into red clickable links that open
 * the matching page in a web view screen.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class AppUsedDialog extends Dialog {

    TextView txtContent;
    private Activity mContext;
    private Point screenPoint;

    public AppUsedDialog(Activity activity) {
        // 自定义的style
        super(activity, R.style.LoadingDialog);
        mContext = activity;
        screenPoint = new Point();
        // With both disabled, the dialog only closes when the caller reacts to onQuit or onAgree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容区
        setContentView(R.layout.dialog_appused);
        initWindow();
        txtContent = findViewById(R.id.dialog_appused_content);


        // initContent reads the text already in txtContent, so it must follow the findViewById
        // above.
        initContent();
        findViewById(R.id.dialog_appused_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onQuit();
                }
            }
        });
        findViewById(R.id.dialog_appused_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAgree();
                }
            }
        });
    }

    private void initContent() {
        // The layout text must contain at least one 《…》 pair: the first pair becomes the terms
        // link and the last pair the privacy link, so with a single pair both spans cover the same
        // range; with no 《 at all, indexOf returns -1 and setSpan rejects the range.
        String dialogStr = txtContent.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(dialogStr);
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drawn red without underline or shadow instead of the default link style.
                ds.setColor(Color.parseColor("#FF3B30"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }


            @Override
            public void onClick(View widget) {
                JumpActivityTool.startWebViewActivity(mContext, "用户协议", "https://www.legal.example/terms.html");
            }
        };
        ClickableSpan privacyProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF3B30"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }


            @Override
            public void onClick(View widget) {
                JumpActivityTool.startWebViewActivity(mContext, "隐私条款", "https://www.legal.example/privacy.html");
            }
        };
        // The end index adds one so the closing 》 lies inside the span: with 《 at index 3 and 》 at
        // 8 the link covers indices 3 through 8.
        ssb.setSpan(userProtocol,
                dialogStr.indexOf("《"),
                dialogStr.indexOf("》") + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyProtocol,
                dialogStr.lastIndexOf("《"),
                dialogStr.lastIndexOf("》") + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight removes the colored flash when a link is pressed.
        final int color = ContextCompat.getColor(mContext, android.R.color.transparent);
        txtContent.setHighlightColor(color);
        txtContent.setText(ssb);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would not
        // respond.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            // Window width is the screen width less a 40 dp margin converted by
            // DensityTool.dip2px, for example 1080 px minus 120 px at 3x density gives 960 px.
            attributes.width = screenPoint.x - DensityTool.dip2px(mContext, 40);
            window.setAttributes(attributes);
        }
    }

    /**
     * Optional; while it is null, the quit and agree buttons do nothing and the dialog stays open.
     */
    private OnChooseClickListener clickListener;

    public void setOnChooseClickListener(OnChooseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnChooseClickListener {
        void onQuit();

        void onAgree();
    }
}
