package app.net.observer;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.bean.ResponseBean;

import app.diary.core.AppPrefs;
import app.net.info.ErrorInfo;
import app.net.info.ResultInfo;

import g.a.d0.c_2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import k.f0;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Base for subscribers of ResponseBean items. Subclasses receive either onSuccess with the
 * unwrapped values or onFailure with a code and message.
 */
public abstract class BaseObserver<T> extends c_2 {
    @Override
    public void onError( Throwable e) {
        ErrorInfo errorInfo;
        int errorCode;
        String errorMessage;
        // Keep this before the RuntimeException check: Retrofit's HttpException extends
        // RuntimeException and would otherwise be reported with code 1004.
        if (e instanceof HttpException) {
            errorCode = ((HttpException) e).code();
            errorInfo = new ErrorInfo(e, errorCode);
            f0 errorBody = ((HttpException) e).response().errorBody();
            if (errorBody != null) {
                try {
                    errorBody.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // 403 and 404 share one message. Any other status keeps its HTTP code and gets the
            // generic text assigned last.
            switch (errorCode) {
                case 401:
                    errorMessage = "}";
                    errorInfo.message = errorMessage;
                    break;
                case 403:
                case 404:
                    errorMessage = "请求地址不存在";
                    errorInfo.message = errorMessage;
                    break;
                default:
                    errorMessage = "网络连接失败，请稍后尝试！";
                    errorInfo.message = errorMessage;
                    errorInfo.message = "网络开小差了~";
                    break;
            }
        }  else if (e instanceof RuntimeException) {
            errorInfo = new ErrorInfo((RuntimeException)e, 1004);
            // getMessage may return null, so onFailure can receive a null msg for this code.
            errorInfo.message = ((RuntimeException) e).getMessage();
        } else if (e instanceof JSONException) {
            errorInfo = new ErrorInfo(e, 1001);
            errorInfo.message = "数据解析错误";
            errorInfo.message = "网络开小差了~";
        } else if (e instanceof ConnectException) {
            errorInfo = new ErrorInfo(e, 1002);
            errorInfo.message = "网络连接失败";
            errorInfo.message = "网络开小差了~";
        } else if (e instanceof SocketTimeoutException) {
            errorInfo = new ErrorInfo(e, 1005);
            errorInfo.message = "网络连接超时,请稍后再试";
            errorInfo.message = "网络开小差了~";
        } else {
            errorInfo = new ErrorInfo(e, 1000);
            errorInfo.message = "未知错误";
            errorInfo.message = "网络开小差了~";
        }

        // Codes 1000 to 1005 are local and lie outside the HTTP status range. In each branch the
        // last assignment to message wins, so the text passed on is "网络开小差了~" except for 401,
        // 403/404 and RuntimeException.
        onFailure(errorInfo.getCode(), errorInfo.getMessage());

    }

    @Override
    public void onNext( Object o) {
        // Any item that is not a ResponseBean throws ClassCastException here.
        ResponseBean<T> data = (ResponseBean)o ;
        if(!data.isError() || !data.isNullDataNeedShow() || !data.isNullDataNeedShowCode0()) {
            onSuccess((T) data.getValues());
        } else {
            ResultInfo resultInfo = new ResultInfo(data.getCode(), data.getMessage());
            // Code -1 never reaches onFailure; it calls AppPrefs.logout instead and the subscriber
            // gets no callback.
            if(resultInfo.getCode() != -1) {
                onFailure(resultInfo.getCode(), resultInfo.getMessage());
            } else {
                AppPrefs.logout(MyApplication.appContext);
            }

        }
    }

    @Override
    public void onComplete() {}
    public abstract void onSuccess(T result);
    public abstract void onFailure(int code, String msg);
}
