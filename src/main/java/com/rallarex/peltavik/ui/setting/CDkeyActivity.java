/*
 * Screen for redeeming an exchange code. The submit button is usable only while the input has
 * text, and tapping it sends the code through the presenter's doExchange request with a
 * DiaryCallback. The CdkeyView callbacks are handled here: the two list callbacks delegate to
 * CdkeyUtils, and onCdkeyUsed clears the input and shows a success toast. A second link opens
 * MyCDkeyActivity.
 */
package com.rallarex.peltavik.ui.setting;

import com.gyf.immersionbar.ImmersionBar;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.CdkeyUtils;
import app.view2.CdkeyView;
import app.diary.presenter.DiaryCallback;
import app.diary.presenter.PhoneListPresenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.params.PhoneParams;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

// 兑换码
public class CDkeyActivity extends RxBaseActivity<PhoneListPresenter> implements CdkeyView {

	@BindView(R.id.mTopGroup)
	public ConstraintLayout mTopGroup;
	@BindView(R.id.mEdtCdkey)
	public EditText mEdtCdkey;
	@BindView(R.id.mBtnCdkey)
	public Button mBtnCdkey;


	@Override
	public int getLayoutId() {
		return R.layout.activity_exchange;
	}

	@Override
	public void initData() {
		if(tvTitle != null)
			tvTitle.setText("兑换码");
		ImmersionBar statusBarHelper = ImmersionBar.with(this).titleBar(mTopGroup);
		statusBarHelper.statusBarDarkFont(false, 0.2f);
		statusBarHelper.init();
		// The button starts disabled and dimmed; the watcher below changes it as the text changes.
		mBtnCdkey.setEnabled(false);
		mBtnCdkey.setAlpha(0.5f);
		mEdtCdkey.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any non-empty text, even a single space, enables the button at full opacity; an
				// empty field disables and dims it.
				if(s.length()>0){
					mBtnCdkey.setEnabled(true);
					mBtnCdkey.setAlpha(1f);
				} else {
					mBtnCdkey.setEnabled(false);
					mBtnCdkey.setAlpha(0.5f);
				}
			}
		});
	}

	@Override
	public void initPresenter() {
		// Builds a Dagger component from an ActivityHolder wrapping this activity and the global
		// app component, then runs this activity's member injector on it.
		DaggerActivityComponent.ActivityComponentBuilder activityComponentBuilder = DaggerActivityComponent.builder();
		activityComponentBuilder.setActivityModule(new ActivityHolder(this));
		activityComponentBuilder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
		((DaggerActivityComponent) activityComponentBuilder.build()).cdkeyActivityInjector.injectMembers(this);
	}

	@OnClick({R.id.mBtnCdkey, R.id.mTxtMyCdkey})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mTxtMyCdkey:
			startActivity(new Intent(
					this, MyCDkeyActivity.class));
			break;
		case R.id.mBtnCdkey:
			// This check repeats the watcher's rule, so an empty code is never sent.
			if(mEdtCdkey.getText().length() > 0) {
				String code = mEdtCdkey.getText().toString();
				((CdkeyView) presenter.view).showLoading();
				PhoneParams params = new PhoneParams();
				params.setCode(code);
				presenter.subscribe(presenter.api.doExchange(params), new DiaryCallback(presenter));
			}
			break;
		}
	}

	@Override
	public void showCdkeys(List items) {
		CdkeyUtils.bindCdkeys(this, items);
	}

	@Override
	public void showCdkeyHistory(List items) {
		CdkeyUtils.bindCdkeyHistory(this, items);
	}

	@Override
	public void onCdkeyUsed() {
		// Setting empty text fires afterTextChanged with length 0, which disables the button again
		// until a new code is typed.
		mEdtCdkey.setText("");
		ToastManager.shortShow("兑换成功!");
	}
}
