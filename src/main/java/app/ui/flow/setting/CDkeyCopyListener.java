/*
 * Copies the redeem code of a tapped list row to the system clipboard when the row's copy view is
 * clicked, then shows a short toast. The code is read from the activity's cdkeyModels list by
 * adapter position, so that list must stay in the same order as the adapter's rows.
 */
package app.ui.flow.setting;


import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.CDkeyListActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.tool.ToastManager;

/** CDKEY复制监听器 */
public class CDkeyCopyListener implements OnItemChildClickListener {

    /** 关联的Activity */
    public final CDkeyListActivity activity;

    /**
     * 构造函数，创建一个新的CDkeyCopyListener对象。
     *
     * @param activity 与监听器关联的Activity。
     */
    public CDkeyCopyListener(CDkeyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter _adapter,
            @NonNull View view,
            int position) {
        // 检查点击的视图是否为 mTxtCopy 视图，如果不是则不做处理
        if (view.getId() != R.id.mTxtCopy) {
            // Clicks on any other child view registered for this listener are ignored.
            return;
        }
        // 获取点击的 CDkeyModel 对象的兑换码
        String code = activity.cdkeyModels.get(position).getCode();

        // 将 code 复制到剪切板
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed text; only the code itself is what a later paste yields.
        ClipData clipData = ClipData.newPlainText("Label", code);
        clipboardManager.setPrimaryClip(clipData);

        // 显示复制成功的提示
        ToastManager.shortShow("已复制到剪切板");
    }
}
