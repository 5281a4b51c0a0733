package com.rallarex.peltavik.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface UserInfoContract {
    interface IView extends IBaseView {

        void changeHeadSuccess(String  faceUrl);

        void changeNickNameSuccess();

        void bindWXSuccess();
    }

    /**
     * logout has no matching view callback. changeHead reports the new face URL back to the view.
     */
    interface IPresenter {
        void changeHead (String localpath);
        void changeNickName (String nickname);
        void logout();
        void bindWX (String localpath);
    }
}
