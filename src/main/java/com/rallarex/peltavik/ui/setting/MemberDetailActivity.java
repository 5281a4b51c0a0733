/*
 * Shows a fixed list of member features. initData parses a JSON array literal with Gson into a
 * list of strings and hands it to a MemberDetailAdapter on a vertical RecyclerView.
 */
package com.rallarex.peltavik.ui.setting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.adapter.MemberDetailAdapter;

import java.util.List;

public class MemberDetailActivity extends BaseActivity {
    public MemberDetailAdapter adapter;
    public Gson gson;
    /**
     * A JSON array of strings kept as text and parsed in initData, so any edit must stay valid
     * JSON or Gson throws when the screen opens.
     */
    public String itemsJson = "[" +
            "        \"备份和同步（使用示例云端同步服务）\"," +
            "        \"无限日记本\"," +
            "        \"无限模板\"," +
            "        \"无限标签\"," +
            "        \"无限日记附件\"," +
            "        \"更多文本样式\"," +
            "        \"更多日记编辑工具\"," +
            "        \"更多日记本封面样式\"," +
            "        \"更多日记布局样式\"," +
            "        \"自定义日记本封面\"," +
            "        \"优先客户支持\"" +
            "    ]";

    @BindView(2131362833)
    public RecyclerView mRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void initData() {
        gson = new Gson();
        // The anonymous TypeToken subclass carries the generic type List<String>, which a plain
        // class literal could not pass to Gson.
        List<String> items = gson.fromJson(itemsJson, new TypeToken<List<String>>() {
        }.getType());

        // tvTitle comes from the base activity and can be null, hence the check before setting the
        // title.
        if (tvTitle != null) {
            tvTitle.setText("会员功能");
        }

        adapter = new MemberDetailAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // The adapter is already attached to the RecyclerView, so the parsed items render as soon
        // as they are handed over.
        adapter.setList(items);
    }
}
