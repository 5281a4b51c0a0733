/*
 * Opens the code list screen for the tapped code category. The row's model is read from the
 * activity's adapter by position; its type name becomes the page title and its type is passed
 * along, with isCdkeyed set to false.
 */
package app.ui.flow.setting;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.ui.setting.CDkeyListActivity;
import com.rallarex.peltavik.ui.setting.MyCDkeyActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** CDKEY的项目列表点击监听器，用于在列表中的某个CDKEY被点击后启动CDkeyListActivity。 */
public class MyCDkeyItemClickListener implements OnItemClickListener {

    /** 关联的MyCDkeyActivity实例 */
    public final MyCDkeyActivity activity;

    public MyCDkeyItemClickListener(MyCDkeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> _adapter, @NonNull View view, int position) {
        // 获取点击的项目模型
        MyCDkeyModel keyModel = (MyCDkeyModel) activity.adapter.getData().get(position);
        // 准备启动新Activity的Intent
        Intent intent = new Intent(activity, CDkeyListActivity.class);
        // 设置Intent的数据
        intent.putExtra("isCdkeyed", false);
        intent.putExtra("pageTitle", keyModel.getType_name());
        // Concatenating with an empty string turns the type into text, e.g. a value 3 is sent as
        // "3", so the receiver has to read this extra as a String.
        intent.putExtra("cdkeyType", "" + keyModel.getType());
        // 启动新的Activity并展示数据。
        activity.startActivity(intent);
    }
}
