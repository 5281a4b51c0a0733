/*
 * Maps each reply to one subclass callback by its code and values. onComplete does nothing.
 */
package com.rallarex.basisframe.http.callBack;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.basisframe.http.error.ApiException;
import com.rallarex.basisframe.http.error.ErrorException;
import com.rallarex.basisframe.http.error.ExceptionEngine;

import io.reactivex.observers.DisposableObserver;

/**
 * Unwraps each ResponseBean: values go to onSuccess, a refused reply to onApiException, a failed
 * request to onException.
 */
public abstract class BaseObserver<T> extends DisposableObserver<ResponseBean<T>> {

    @Override
    public void onNext(ResponseBean<T> bean) {
        // A res of 200 always succeeds, and so does res 0 with null values, which passes null to
        // onSuccess. For example, res -1 with null values makes both checks true, so the second
        // clause fails and onApiException is called. res 0 with non-null values also goes to
        // onApiException.
        if (!bean.isError() || (bean.isNullDataNeedShow() && !bean.isNullDataNeedShowCode0())) {
            onSuccess(bean.getValues());
        } else {
            onApiException(new ApiException(bean.getCode(), bean.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // ExceptionEngine maps transport or parsing failures into an ErrorException.
        onException(ExceptionEngine.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    public abstract void onApiException(ApiException e);

    public abstract void onException(ErrorException e);
}
