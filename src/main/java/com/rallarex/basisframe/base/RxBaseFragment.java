/*
 * Fragment base with a presenter. initLayout runs before the base view is created, the presenter
 * receives this view in onViewCreated, and it is detached in onDestroy after the base cleanup.
 */
package com.rallarex.basisframe.base;

import app.diary.base.mvp.presenter.BasePresenter;
import framework.mvp.MvpView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class RxBaseFragment<P  extends BasePresenter> extends BaseFragment implements MvpView {
    public  P presenter;

    public abstract void initLayout();

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        initLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if the subclass never assigns it, so both uses check for null
        // first.
        if (presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated( View view,  @Nullable Bundle savedInstanceState) {
        if(presenter != null){
            presenter.view =this;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The fragments show no loading state of their own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
