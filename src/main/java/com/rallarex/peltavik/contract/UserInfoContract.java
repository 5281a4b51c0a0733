/*
 * Avatar, nickname and WeChat binding each have a view success callback, the avatar with the new
 * face URL; logout has none.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;

public interface UserInfoContract {
    interface IView extends MvpView {

        void changeHeadSuccess(String  faceUrl);

        void changeNickNameSuccess();

        void bindWXSuccess();
    }

    interface IPresenter {
        void changeHead (String localpath);
        void changeNickName (String nickname);
        void logout();
        void bindWX (String localpath);
    }
}
