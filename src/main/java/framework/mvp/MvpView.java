package framework.mvp;

/**
 * A screen that a presenter reports to; it can show and hide a loading indicator.
 */
public interface MvpView {
    void showLoading();

    void hideLoading();

    default void showProgress() { showLoading(); }

    default void hideProgress() { hideLoading(); }

    default void showLoadingProgress() { showLoading(); }

    default void hideLoadingProgress() { hideLoading(); }
}
