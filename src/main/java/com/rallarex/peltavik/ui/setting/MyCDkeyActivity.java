/*
 * Lists the user's redeem codes. initPresenter builds a Dagger component from this activity and
 * the app component and injects the presenter. initData styles the status bar and title, prepares
 * an empty-state view and the adapter, and asks the presenter to fetch code counts with a
 * ListSaveCallback. Results arrive through the CdkeyView callbacks: showCdkeys fills the adapter,
 * and showCdkeyHistory passes a list to CDkeyListHelper. Tapping the redeemed label opens
 * CDkeyListActivity in its redeemed mode.
 */
package com.rallarex.peltavik.ui.setting;

import core.app.diary.contract.CDkeyListHelper;
import app.view2.CdkeyView;
import app.diary.presenter.ListSaveCallback;
import app.diary.presenter.PhoneListPresenter;
import app.ui.flow.setting.MyCDkeyItemClickListener;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.peltavik.ui.setting.adapter.MyCDkeyAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Desc :   我的兑换码Activity
 */

public class MyCDkeyActivity extends RxBaseActivity<PhoneListPresenter> implements CdkeyView {
    public MyCDkeyAdapter adapter;
    /**
     * Holds the last non-empty list shown; it stays null until showCdkeys receives at least one
     * item.
     */
    public List<MyCDkeyModel> cdkeyList;
    public View emptyView;
    @BindView(R.id.txt_cdkeyed)
    public TextView mTxtCdkeyed;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cdkey;
    }

    @Override
    public void initPresenter() {
        // The builder needs both the activity holder and the app-wide component before build;
        // presenter is set only once injectMembers runs, and initData depends on it.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).myCdkeyActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar text over a white bar; the float is the alpha ImmersionBar applies when
        // the device cannot show dark status-bar text.
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.statusBarColor(R.color.white);
        // None of the ImmersionBar settings above take effect until init is called.
        mImmersionBar.init();
        if (tvTitle != null) {
            tvTitle.setText("我的兑换码");
        }
        mTxtCdkeyed.setVisibility(View.VISIBLE);
        setTitleBackground(R.color.white);
        // Inflated without a parent because the adapter, not a layout, will host this view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_view_emptyview, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tvEmptyContent = (TextView) emptyView.findViewById(R.id.txt_content_semptyview);
        ivEmpty.setImageResource(R.drawable.bg_default_page);
        tvEmptyContent.setText("暂无兑换码");

        adapter = new MyCDkeyAdapter(1);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // The gap between items is 8dp, converted to pixels for the current screen density.
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(this, 8)));
        // The empty view is registered before any data is requested, so the adapter has it while
        // the list is still empty.
        adapter.setEmptyView(emptyView);
        // Registering img_copy as a child click id lets taps on that icon be reported apart from
        // taps on the whole row.
        adapter.addChildClickViewIds(R.id.img_copy);
        adapter.setOnItemClickListener(new MyCDkeyItemClickListener(this));
        // The callback is built around the presenter, which is how the fetched results get back to
        // this view's callbacks.
        presenter.subscribe(presenter.api.getCodeCountByProductAndGroup(), new ListSaveCallback(presenter));
    }

    @Override
    public void hideLoading() {
        
    }

    @Override
    public void showCdkeyHistory(List list) {
        CDkeyListHelper.showList(this,list);
    }

    @Override
    public void showCdkeys(List<MyCDkeyModel> list) {
        // A null or empty result leaves both the adapter and cdkeyList unchanged, so whatever was
        // on screen (the empty view or an earlier list) stays.
        if (list!=null&&list.size()>0){
            cdkeyList = list;
            adapter.setList(list);
        }
    }

    @Override
    public void onCdkeyUsed() {
    }

    @OnClick({R.id.txt_cdkeyed})
    public void onClick(View view) {
        int i = view.getId();
        // The id check repeats the annotation's single id, so other views routed here later would
        // be ignored unless a branch is added.
        if (i == R.id.txt_cdkeyed) {
            Intent intent = new Intent(this, CDkeyListActivity.class);
            // These extras put CDkeyListActivity into its redeemed mode and set the page title it
            // shows.
            intent.putExtra("isCdkeyed",true);
            intent.putExtra("pageTitle","已兑换");
            startActivity(intent);
        }
    }
}
