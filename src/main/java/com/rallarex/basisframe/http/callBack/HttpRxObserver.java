/*
 * Turns any error that reaches this observer into one onError(code, message) call with the
 * exception's own code and message. The one exception is API code -1, which clears the locally
 * stored account data instead.
 */
package com.rallarex.basisframe.http.callBack;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.error.ApiException;
import com.rallarex.basisframe.http.error.ErrorException;
import com.rallarex.peltavik.tool.MkvTool;

public abstract class HttpRxObserver<T> extends BaseObserver<T> {

    @Override
    public void onApiException(ApiException e) {
        // Code -1 runs only MkvTool.clearout and never onError, so the subscriber gets no error
        // callback for it. Every listed code and the default run the same onError call.
        switch (e.getCode()) {
            //登入权限失效，清除本地账户信息
            case -1:
                MkvTool.clearout(MyApplication.getContext());
                break;
            case 1:
                onError(e.getCode(), e.getMessage());
                break;
            case 401:
            case 11:
            case 666666:
            case 999999:
            case 9999:
                onError(e.getCode(), e.getMessage());
                break;
            default:
                onError(e.getCode(), e.getMessage());
                break;
        }
    }

    @Override
    public void onException(ErrorException e) {
        onError(e.getCode(), e.getMessage());
    }

    private final String TOKEN_ERROR = "当前账户登入权限已过期,请重新登入";
}
