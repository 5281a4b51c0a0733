package app.diary.base.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter bound to one view. Requests run on the io scheduler and report on the main thread;
 * detachView cancels the ones still running.
 */
public class BasePresenter<V> {

    public V view;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public void subscribe(Observable observable, DisposableObserver observer) {
        disposables.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }
}
