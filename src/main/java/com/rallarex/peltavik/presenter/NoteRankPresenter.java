/*
 * Loads the note ranking and sends a praise request for a ranked user through SystemApi, reporting
 * results to the view in mView. Both requests go through addSubscrebe with an HttpRxObserver, and
 * both error handlers are empty. praiseNoteRank hands the caller's list position back unchanged to
 * the success callback, together with a flag derived from the type it sent.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.NoteRankContract;
import com.rallarex.peltavik.model.RankModel;
import com.rallarex.peltavik.params.NoteRankParams;

import java.util.List;

import javax.inject.Inject;

public class NoteRankPresenter extends RxPresenter<NoteRankContract.IView> implements NoteRankContract.IPresenter {

    private SystemApi systemApi;

    @Inject public NoteRankPresenter(SystemApi api){
        this.systemApi = api;
    }

    @Override
    public void getNoteRank() {
        addSubscrebe(systemApi.getNoteRank(), new HttpRxObserver<RankModel>() {
            @Override
            public void onSuccess(RankModel data) {
                mView.getNoteRankSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public void praiseNoteRank(final int postion, String u_id, final int type) {
        NoteRankParams params = new NoteRankParams();
        params.u_id = u_id;
        // Type is sent as a string, e.g. 1 becomes "1".
        params.type = type+"";
        addSubscrebe(systemApi.praiseNoteRank(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Any type other than 1 reports 0. Type 1 gives praiseNoteRankSuccess(postion, 1),
                // while type 0 or 2 gives praiseNoteRankSuccess(postion, 0).
                if (type==1)
                    mView.praiseNoteRankSuccess(postion,1);
                else
                    mView.praiseNoteRankSuccess(postion,0);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }
}
