/*
 * Loads the note ranking and sends a praise for one note, each with a view success callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.RankModel;

public interface NoteRankContract {

    interface IView extends MvpView {
        void getNoteRankSuccess(RankModel rankModel);

        void praiseNoteRankSuccess(int noteId , int praiseBollean);

    }

    interface IPresenter {
        void getNoteRank();

        /**
         * praiseNoteRankSuccess takes the same note id and praise flag as this request; object is
         * passed only here.
         */
        void praiseNoteRank(int noteId , String object , int praiseBollean);

    }
}
