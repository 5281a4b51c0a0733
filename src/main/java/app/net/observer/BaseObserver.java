/*
 * Base for RxJava subscribers to ApiService calls. It unwraps each ResponseBean into onSuccess or
 * onFailure, and maps stream errors to a code and message for onFailure. A response code of -1
 * calls AppPrefs.logout instead of either callback.
 */
package app.net.observer;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.basisframe.http.error.ApiException;
import com.rallarex.basisframe.http.error.ErrorException;

import app.diary.core.AppPrefs;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver {
    @Override
    public void onError( Throwable e) {
        ErrorException errorInfo;
        int errorCode;
        String errorMessage;
        // HttpException must be tested before RuntimeException, because Retrofit's HttpException
        // is itself a RuntimeException and would otherwise get code 1004.
        if (e instanceof HttpException) {
            errorCode = ((HttpException) e).code();
            errorInfo = new ErrorException(e, errorCode);
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            if (errorBody != null) {
                try {
                    // The error body is read and its text discarded, so it has no part in the
                    // message.
                    errorBody.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            switch (errorCode) {
                case 401:
                    errorMessage = "当前账户登入权限已过期,请重新登入";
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
            // Keeps the exception's own message, which may be null.
            errorInfo = new ErrorException((RuntimeException)e, 1004);
            errorInfo.message = ((RuntimeException) e).getMessage();
        } else if (e instanceof JSONException) {
            errorInfo = new ErrorException(e, 1001);
            errorInfo.message = "数据解析错误";
            errorInfo.message = "网络开小差了~";
        } else if (e instanceof ConnectException) {
            errorInfo = new ErrorException(e, 1002);
            errorInfo.message = "网络连接失败";
            errorInfo.message = "网络开小差了~";
        } else if (e instanceof SocketTimeoutException) {
            errorInfo = new ErrorException(e, 1005);
            errorInfo.message = "网络连接超时,请稍后再试";
            errorInfo.message = "网络开小差了~";
        } else {
            errorInfo = new ErrorException(e, 1000);
            errorInfo.message = "未知错误";
            errorInfo.message = "网络开小差了~";
        }

        // For HTTP codes other than 401, 403 and 404, and for every non-runtime error, the message
        // here ends as 网络开小差了~, and only the code tells them apart.
        onFailure(errorInfo.getCode(), errorInfo.getMessage());

    }

    @Override
    public void onNext( Object o) {
        ResponseBean<T> data = (ResponseBean)o ;
        // An error bean still reaches onSuccess if isNullDataNeedShow is true and
        // isNullDataNeedShowCode0 is false.
        if(!data.isError() || (data.isNullDataNeedShow() && !data.isNullDataNeedShowCode0())) {
            onSuccess(data.getValues());
        } else {
            ApiException resultInfo = new ApiException(data.getCode(), data.getMessage());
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
