/*
 * Sends a rank change for one diary entry and reports the new rank flag back to the RankView by
 * list position.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.RankView;
import com.rallarex.peltavik.params.NoteRankParams;
import java.util.List;
import app.common.text.util.StringUtils;

public class NoteRankPresenter extends BasePresenter<RankView> {
    public ApiService api;

    public NoteRankPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Builds NoteRankParams from the diary id and the type as text, then subscribes to
     * praiseRange; success tells the view the flag for that position, and failure is silent.
     */
    public void updateNoteRank(int position, String diaryId, int type) {
        NoteRankParams params = new NoteRankParams();
        params.u_id = diaryId;
        params.type = StringUtils.concat(type, "");

        this.subscribe(api.praiseRange(params), new SimpleObserver() {
            @Override
            public void onSuccess(Object o) {
                List result = (List) o;
                // Only type 1 gives flag 1. For example, type 1 at position 3 calls
                // onRankChanged(3, 1), while type 0 or 2 gives onRankChanged(3, 0).
                if (type == 1) {
                    NoteRankPresenter.this.view.onRankChanged(position, 1);
                } else {
                    NoteRankPresenter.this.view.onRankChanged(position, 0);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
            }
        });

    }
}
