/*
 * Shows a RankModel result on a NoteRankPresenter's RankView; a failure leaves the view unchanged.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.RankModel;

public class RankCallback extends SimpleObserver {
    public final NoteRankPresenter presenter;

    public RankCallback(NoteRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        RankModel rank = (RankModel) o;
        presenter.view.showRank(rank);
    }

    @Override
    public void onFailure(int status, String msg) {
    }
}
