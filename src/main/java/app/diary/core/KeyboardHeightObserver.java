/*
 * Watches an activity's decor view for layout passes and infers keyboard changes from the height
 * of the visible display frame. A drop of more than 200 pixels is reported as shown, and a rise of
 * more than 200 as hidden; each report carries the size of the change. attach builds the observer
 * and sets the listener.
 */
package app.diary.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class KeyboardHeightObserver
{

    /**
     * May be null. Height changes before a listener is set still update the baseline but are not
     * reported.
     */
    public KeyboardListener listener;
    public View decorView; // activity的根视图
    /**
     * Zero means no baseline yet, so the first layout pass only records the height.
     */
    public int lastHeight; // 上次变化的时候视图的高度

    public KeyboardHeightObserver(Activity activity) {
        // 获取activity的根视图
        decorView = new WeakReference<>(activity).get().getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout() {
                        // 获取当前视图的可视区域
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        // 可视区域的高度
                        int displayHeight = rect.height();
                        System.out.println("" + displayHeight);
                        // 第一次赋值
                        if (lastHeight == 0) {
                            lastHeight = displayHeight;
                            return;
                        }
                        // 比较两次高度变化
                        if (lastHeight == displayHeight) {
                            return;
                        }
                        // For example, a baseline of 1920 and a new height of 1100 differ by 820,
                        // so onKeyboardShown(820) is called. Returning to 1920 then calls
                        // onKeyboardHidden(820).
                        if (lastHeight - displayHeight > 200) {
                            // 键盘从无到有
                            if (listener != null) {
                                listener.onKeyboardShown(lastHeight - displayHeight);
                            }
                        }
                        else if (displayHeight - lastHeight > 200) {
                            // 键盘从有到无
                            if (listener != null) {
                                listener.onKeyboardHidden(displayHeight - lastHeight);
                            }
                        }
                        else {
                            // A change of 200 or less returns before lastHeight is updated, so
                            // small shifts keep being compared against the old baseline.
                            return;
                        }
                        lastHeight = displayHeight;
                    }
                });
    }

    // Callback interface
    public interface KeyboardListener
    {
        void onKeyboardHidden(int height); // Keyboard closed

        void onKeyboardShown(int height); // Keyboard opened
    }

    /**
     * The observer is not returned; it stays reachable through the layout listener registered on
     * the view tree.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardHeightObserver(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
