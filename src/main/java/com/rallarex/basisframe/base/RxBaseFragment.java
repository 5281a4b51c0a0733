package com.rallarex.basisframe.base;

import app.kit.frame.mvp.presenter.BasePresenter;
import app.kit.frame.mvp.view.MvpView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class RxBaseFragment<P  extends BasePresenter> extends BaseFragment implements MvpView {
    public  P p;

    public abstract void initLayout();

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // initLayout runs before the base fragment creates its view.
        initLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike the activity, the presenter is detached after super.onDestroy.
        if (p!=null){
            p.detachView();
        }
    }

    @Override
    public void onViewCreated( View view,  @Nullable Bundle savedInstanceState) {
        // The view is attached before super.onViewCreated, so anything it triggers can use the
        // presenter.
        if(p!=null){
            p.view =this;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
