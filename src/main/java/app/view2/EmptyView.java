/*
 * Single callback telling an MVP view to show its empty state.
 */
package app.view2;

import framework.mvp.MvpView;

public interface EmptyView extends MvpView {
    void showEmpty();
}
