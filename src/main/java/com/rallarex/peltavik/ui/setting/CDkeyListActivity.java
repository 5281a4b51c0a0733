/*
 * Lists exchange codes in a RecyclerView with 8dp spacing, an empty-state view and a copy action
 * on each row. Intent extras decide what loads: with isCdkeyed set, loadPhones gets "1" and an
 * empty string, otherwise "0" and cdkeyType; pageTitle sets the title. Results arrive through
 * showCdkeys, which passes only non-empty lists to the adapter. A separate code-count request also
 * starts when the screen opens.
 */
package com.rallarex.peltavik.ui.setting;

import com.gyf.immersionbar.ImmersionBar;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.CdkeyUtils;
import app.view2.CdkeyView;
import app.ui.flow.setting.CDkeyCopyListener;
import app.diary.presenter.ListSaveCallback;
import app.diary.presenter.PhoneListPresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.peltavik.ui.setting.adapter.MyCDkeyAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

// 兑换码列表页
public class CDkeyListActivity extends RxBaseActivity<PhoneListPresenter> implements CdkeyView {
	@BindView(R.id.mRecycler)
	public RecyclerView mRecycler;

	/**
	 * Holds the last non-empty list given to showCdkeys; it stays null until one arrives.
	 */
	public MyCDkeyAdapter cdkeyAdapter;
	public List<MyCDkeyModel> cdkeyModels;
	public View emptyView;
	public boolean isCdkeyed;
	public String cdkeyType;

	@Override
	public int getLayoutId() {
		return R.layout.activity_cdkey;
	}

	/** 加载页面的数据 */
	@Override
	public void initData() {
		ImmersionBar statusBarHelper = ImmersionBar.with(this);
		statusBarHelper.statusBarDarkFont(true, 0.2f);
		statusBarHelper.statusBarColor(R.color.themeYellow);
		statusBarHelper.init();
		setTitleBackground(R.color.themeYellow);

		// This request is separate from the list load below, and its result is handled by
		// ListSaveCallback.
		presenter.subscribe(presenter.api.getCodeCountByProductAndGroup(), new ListSaveCallback(presenter));

		// The empty-state view is inflated with no parent and given to the adapter further down.
		emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
		ImageView tipImg = emptyView.findViewById(R.id.mImgTip);
		TextView tipTxt = emptyView.findViewById(R.id.mTxtTip);
		tipImg.setImageResource(R.drawable.ic_empty_cdkey);
		tipTxt.setText("暂无兑换码");

		cdkeyAdapter = new MyCDkeyAdapter(0);
		mRecycler.setLayoutManager(new LinearLayoutManager(this));
		mRecycler.setAdapter(cdkeyAdapter);
		mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(this, 8.0f)));
		cdkeyAdapter.setEmptyView(emptyView);

		// Only taps on a row's mTxtCopy child reach CDkeyCopyListener.
		cdkeyAdapter.addChildClickViewIds(R.id.mTxtCopy);
		cdkeyAdapter.setOnItemChildClickListener(new CDkeyCopyListener(this));


		// When the extras are absent, these give false and null, so the list then loads with "0"
		// and a null type.
		isCdkeyed = getIntent().getBooleanExtra("isCdkeyed", false);

		String pageTitle = getIntent().getStringExtra("pageTitle");
		cdkeyType = getIntent().getStringExtra("cdkeyType");

		setTitleText(pageTitle);
		if(isCdkeyed) {
			presenter.loadPhones("1", "");
		} else {
			presenter.loadPhones("0", cdkeyType);
		}


	}

	@Override
	public void initPresenter() {
		DaggerActivityComponent.ActivityComponentBuilder activityComponentBuilder = DaggerActivityComponent.builder();
		activityComponentBuilder.setActivityModule(new ActivityHolder(this));
		activityComponentBuilder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
		((DaggerActivityComponent) activityComponentBuilder.build()).cdkeyListActivityInjector.injectMembers(this);
	}

	@Override
	public void showCdkeys(List<MyCDkeyModel> items) {
		// Null or empty results are ignored, so a list already on screen stays instead of being
		// replaced.
		if(items != null && items.size() > 0) {
			cdkeyModels = items;
			cdkeyAdapter.setList(items);
		}
	}

	@Override
	public void showCdkeyHistory(List items) {
		CdkeyUtils.bindCdkeyHistory(this, items);
	}

	@Override
	public void onCdkeyUsed() {

	}
}
