/*
 * Both requests take the same PosterParams. Long data reaches the view as a LongDataModel and
 * short data as a ShortThinkDataModel.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.poster.LongDataModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.params.PosterParams;

public interface SharePosterContact {

    interface IView extends MvpView {
        void getLongDataSuccess(LongDataModel model);
        void getShortDataSuccess(ShortThinkDataModel model);
    }

    interface IPresenter {
        void getLongData(PosterParams params);
        void getShortData(PosterParams params);
    }
}
