/*
 * Returns the tapped cover name to the calling screen. The name is read from the clicked adapter's
 * data by position, but a result is sent only when the cover adapter has a selection callback set;
 * the hosting activity then gets result code 7781 with the name under coverName and is finished.
 */
package app.ui.notebook.cover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.notebook.ChooseBookCoverActivity;
import com.rallarex.peltavik.ui.notebook.adapter.BookCoverAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** 处理图片选择的点击事件 */
public class BookCoverClickListener implements OnItemClickListener {

    public final BookCoverAdapter adapter;

    public BookCoverClickListener(BookCoverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> _adapter, @NonNull View view, int position) {
        // 根据位置获取选中的图片名称。
        String imageName = (String) _adapter.getData().get(position);
        // 获取回调接口，如果设置了回调，则执行后续操作。
        BookCoverAdapter.CoverSelectCallback callback = adapter.clickListener;
        if (callback != null) {
            // 获取点击事件发生的Activity实例。
            Activity activity = (Activity) view.getContext();
            // 将选中图片名称传递给上一个Activity。
            Intent intent = new Intent();
            intent.putExtra("coverName", imageName);
            activity.setResult(7781, intent);
            activity.finish(); // 关闭当前Activity。
        }
    }
}
