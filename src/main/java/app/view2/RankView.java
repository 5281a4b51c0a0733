/*
 * View callbacks for a rank model and for a change carrying two integers.
 */
package app.view2;

import com.rallarex.peltavik.model.RankModel;

import framework.mvp.MvpView;

public interface RankView extends MvpView {
    void showRank(RankModel model);
    void onRankChanged(int value1, int value2);
}
