/*
 * Subclasses supply a layout id and two setup hooks. The view is inflated and bound in
 * onCreateView, and initView and initData run only once the framework reports the view created.
 * The Unbinder from bind is kept until onDestroyView releases it.
 */
package com.rallarex.basisframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutId(), binds its views with ButterKnife, then calls initView and
 * initData.
 */
public abstract class BaseFragment extends RxFragment {

    public Unbinder unbinder;

    /**
     * 获取fragment布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView(View view);

    /**
     * 设置信息
     */
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data setup can rely on the views initView prepared.
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a destroy when no binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
