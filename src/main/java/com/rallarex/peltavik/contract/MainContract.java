/*
 * The presenter checks for an app update, pulls the to-do data and loads the user's info. The view
 * receives each result through its own callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullDatasModel;

public interface MainContract {
    interface IView extends MvpView {
        void getAppUpdateSuccess(AppUpdateModel appUpdateModel);

        void pullTodoDbDateSuccess(PullDatasModel pullDatasModel);

        void getUserInformationSuccess(LoginModel userModel);
    }

    interface IPresenter {
        void getAppUpdate();

        void pullTodoDbDate();

        void getUserInformation();
    }
}
