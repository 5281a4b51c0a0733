/*
 * Adds a presenter and a loading dialog to BaseActivity. The presenter is created and given this
 * view before the base onCreate runs. In onDestroy it is detached, and any dialog still showing is
 * dismissed.
 */
package com.rallarex.basisframe.base;

import app.dialog.SimpleDialog;
import app.diary.base.mvp.presenter.BasePresenter;
import framework.mvp.MvpView;

import android.os.Bundle;

/**
 * 带RxPresent View 的基础Activity
 */

public abstract class RxBaseActivity<P extends BasePresenter> extends BaseActivity implements MvpView {
    public P presenter;
    public SimpleDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because BaseActivity.onCreate ends with initData, which
        // can then already use presenter.
        initPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建Presenter
     */
    public abstract void initPresenter();

    @Override
    public void showLoading() {
        if(loadingDialog==null){
            // Created on first use and reused afterwards.
            loadingDialog = new SimpleDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading()  {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.detachView();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
     super.onDestroy();
    }
}
