package com.rallarex.peltavik.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.peltavik.model.poster.LongDataModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.params.PosterParams;

/**
 * Both requests take the same PosterParams type. Long and short data come back through separate
 * callbacks.
 */
public interface SharePosterContact {

    interface IView extends IBaseView {
        void getLongDataSuccess(LongDataModel model);
        void getShortDataSuccess(ShortThinkDataModel model);
    }

    interface IPresenter {
        void getLongData(PosterParams params);
        void getShortData(PosterParams params);
    }
}
