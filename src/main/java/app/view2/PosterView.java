/*
 * View callbacks receiving data for either a long poster or a short poster, each with its own
 * model type.
 */
package app.view2;

import com.rallarex.peltavik.model.poster.LongDataModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;

import framework.mvp.MvpView;

public interface PosterView extends MvpView {
    void showLongPoster(LongDataModel model);
    void showShortPoster(ShortThinkDataModel model);
}
