/*
 * Single callback telling an MVP view that an operation succeeded.
 */
package app.view2;

import framework.mvp.MvpView;

public interface SuccessView extends MvpView {
    void onSuccess();
}
