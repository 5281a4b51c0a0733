/*
 * Single view callback that receives a PTPModel for display.
 */
package app.view2;

import com.rallarex.peltavik.model.PTPModel;

import framework.mvp.MvpView;

public interface PtpView extends MvpView {
    void showPtp(PTPModel model);
}
