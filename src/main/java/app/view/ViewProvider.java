package app.view;

import android.view.View;

/**
 * 封装View提供能力
 */
public interface ViewProvider {
    /**
     * 提供View
     *
     * @return View
     */
    View getView();
}
