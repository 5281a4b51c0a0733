/*
 * Maps any Throwable from a request to an ErrorException with a numeric code and a display
 * message. An HTTP error keeps its status as the code. Other failures get fixed codes by type:
 * 1004 for runtime, 1001 for JSON, 1002 for connect, 1005 for socket timeout and 1000 otherwise.
 * The checks run in order and the first match wins.
 */
package com.rallarex.basisframe.http.error;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 捕获异常
 */
public class ExceptionEngine {

    /**
     * Only 401, 403 and 404 change the message. The other named statuses fall into the same
     * default branch as any unlisted code.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ErrorException handleException(Throwable e) {
        ErrorException httpex;
        // HttpException is a RuntimeException, so this test must stay ahead of the
        // RuntimeException branch. Otherwise HTTP errors would get code 1004 and the raw exception
        // message.
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            httpex = new ErrorException(e, httpException.code());
            // The error body is read and its text dropped. A read failure is only printed, so the
            // status mapping below still runs.
            ResponseBody body = httpException.response().errorBody();
            if (null != body) {
                try {
                    body.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    httpex.message = "当前账户登入权限已过期,请重新登入";
                    break;
                case FORBIDDEN:
                case NOT_FOUND:
                    httpex.message = "请求地址不存在";
                    break;
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                // The second assignment replaces the first. Any status reaching here, for example
                // 503 or 418, yields that status as the code with the short generic message.
                default:
                    httpex.message = "网络连接失败，请稍后尝试！";
                    httpex.message = "网络开小差了~";
                    break;
            }
            return httpex;
        } else if (e instanceof RuntimeException) {   //runtime错误
            RuntimeException rxRuntimeException = (RuntimeException) e;
            httpex = new ErrorException(rxRuntimeException, 1004);
            httpex.message = rxRuntimeException.getMessage();
            return httpex;
        } else if (e instanceof JSONException) {      //解析错误
            httpex = new ErrorException(e, 1001);
            httpex.message = "数据解析错误";
            httpex.message = "网络开小差了~";
            return httpex;
        } else if (e instanceof ConnectException) {   //网络错误
            httpex = new ErrorException(e, 1002);
            httpex.message = "网络连接失败";
            httpex.message = "网络开小差了~";
            return httpex;
        } else if (e instanceof SocketTimeoutException) {   //网络错误
            httpex = new ErrorException(e, 1005);
            httpex.message = "网络连接超时,请稍后再试";
            httpex.message = "网络开小差了~";
            return httpex;
        } else {                                             //未知错误
            httpex = new ErrorException(e, 1000);
            httpex.message = "未知错误";
            httpex.message = "网络开小差了~";
            return httpex;
        }
    }

}
