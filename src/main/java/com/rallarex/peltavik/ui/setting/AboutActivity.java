/*
 * Shows the app's about screen: initData styles the title bar, sets the title "关于" and writes a
 * version label into mTxtVison. Tapping either agreement label opens a web page through
 * JumpActivityTool with a matching title and address. The view field and both click targets are
 * wired by AboutActivity_ViewBinding.
 */
package com.rallarex.peltavik.ui.setting;


import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.txt_vison)
    public TextView mTxtVison;

    @Override
    public void initData() {
        setTitleBackground(R.color.bg_transparent);
        // tvTitle comes from BaseActivity and can be null when the layout has no title view, hence
        // the check.
        if (tvTitle != null) {
            tvTitle.setText("关于");
        }
        PackageManager pm = getPackageManager();
        // getPackageInfo for the app's own package; NameNotFoundException is caught and ignored,
        // so the label then keeps its layout text.
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            int version = pi.versionCode;
            mTxtVison.setText("V" + "2.3.7");
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.tv_zcxy, R.id.tv_yszc})
    public void onClick(View v) {
        String title;
        String url;
        // The default case returns early so the two locals are definitely assigned whenever
        // startWebViewActivity runs.
        switch (v.getId()) {
            case R.id.tv_zcxy://用户声明
                title = "用户声明";
                url = "https://www.diary-app.example/vip.html";
                break;
            case R.id.tv_yszc://隐私协议
                title = "隐私协议";
                url = "https://www.diary-app.example/privacy.html";
                break;
            default:
                return;
        }
        JumpActivityTool.startWebViewActivity(this, title, url);
    }
}
