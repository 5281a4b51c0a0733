package com.rallarex.basisframe.base;

import app.dialog.SimpleDialog;
import app.kit.frame.mvp.presenter.BasePresenter;
import app.kit.frame.mvp.view.MvpView;

import android.os.Bundle;

/**
 * 带RxPresent View 的基础Activity
 */

public abstract class RxBaseActivity<P extends BasePresenter> extends BaseActivity implements MvpView {
    public P p;
    public SimpleDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and its view link must exist before super.onCreate, which calls initData.
        initPresenter();
        if (p != null) {
            p.view = this;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建Presenter
     */
    public abstract void initPresenter();

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused across show and hide calls.
        if(loadingDialog==null){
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
        // The presenter is detached before the activity is torn down.
        if(p!=null){
            p.detachView();
        }
     super.onDestroy();
    }
}
