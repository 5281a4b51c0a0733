/*
 * View callbacks that start a countdown display and show verification or binding login results.
 */
package app.view2;

import com.rallarex.peltavik.model.LoginModel;

import framework.mvp.MvpView;

public interface CountdownView extends MvpView {
    void showCountdown();
    void showVerifyResult(LoginModel model);
    void showBindResult(LoginModel model);
}
