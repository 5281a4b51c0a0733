/*
 * Shows the user's stored mobile number with its middle digits masked and opens the rebinding flow
 * through JumpActivityTool when mTxtChangePhone is tapped.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.AppPrefs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class ChangePhoneActivity extends BaseActivity {
	// 编辑用户手机号
	@BindView(R.id.mTxtMobileNum)
	public TextView mTxtMobileNum;

	@Override
	public int getLayoutId() {
		return R.layout.user_phone_change;
	}

	@Override
	public void initData() {
		if(tvTitle != null) {
      tvTitle.setText("绑定手机号");
    }

		String mobile = AppPrefs.getUserMobile();
		// Numbers shorter than 11 characters are shown as they are; longer ones keep the first 3
		// characters and everything from index 7 on, e.g. 12345678901 becomes 123****8901.
		if(mobile.length() < 11){
			mTxtMobileNum.setText("当前手机号："+mobile);
		}
		else{
			StringBuffer mobileBuffer=new StringBuffer();
			StringBuffer append = mobileBuffer.append(mobile.substring(0, 3))
					.append("****")
					.append(mobile.substring(7,mobile.length()));
			mTxtMobileNum.setText("当前手机号："+append.toString());
		}
	}

	@OnClick({R.id.mTxtChangePhone})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.mTxtChangePhone:
				// 马上换绑手机
				JumpActivityTool.startForgetPwdActivity(ChangePhoneActivity.this, "", "86", "", 4, "");
				break;

			default:
				break;
		}
	}
}
