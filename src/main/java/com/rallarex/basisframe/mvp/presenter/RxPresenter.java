package com.rallarex.basisframe.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter bound to one view (mView). Requests run on the io scheduler and report on the main
 * thread; detachView cancels the ones still running.
 */
public class RxPresenter<T> {

    public T mView;

    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(T view) {
        this.mView = view;
    }

    public void addSubscrebe(Observable observable, DisposableObserver observer) {
        mCompositeDisposable.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        mView = null;
        mCompositeDisposable.clear();
    }
}
