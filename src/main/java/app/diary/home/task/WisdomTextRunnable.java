package app.diary.home.task;

import android.text.TextPaint;
import android.widget.TextView;

import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.tool.DensityTool;


public final class WisdomTextRunnable implements Runnable {
    public final HomeFragment fragment;
    public final WisdomModel wisdom;

    public WisdomTextRunnable(HomeFragment fragment, WisdomModel wisdom) {
        this.fragment = fragment;
        this.wisdom = wisdom;
    }

    @Override public final void run() {
        WisdomModel w = this.wisdom;
        TextPaint textPaint = fragment.tvWisdom.getPaint();
        String text = w.getContent();
        // Usable width is the screen width minus 36dp on each side. For example, 1080px at density
        // 3 gives 1080 - 2*108 = 864px.
        float lineWidth = DensityTool.getScreenWidth(fragment.getContext()) - 2 * DensityTool.dip2px(fragment.mainActivity,36.0f);
        float curWidth = 0;
        int n = -1;
        // 第一行放不下的文字放到第二行
        for (int i = 0; i < text.length(); i++) {
            curWidth += textPaint.measureText(String.valueOf(text.charAt(i)));
            // The character that brings the running width up to the line width starts the rest
            // text. If none does, the first view gets the whole text and tvSlogan keeps what
            // it had.
            if (curWidth >= lineWidth) {
                n = i;
                fragment.tvWisdom.setText(text.substring(0, n));
                break;
            }
        }
        if (n != -1) {
            fragment.tvSlogan.setText(text.substring(n));
        } else {
            fragment.tvWisdom.setText(text);
        }
    }
}
