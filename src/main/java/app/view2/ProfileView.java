/*
 * View callbacks receiving the user's LoginModel for the profile and a model of pulled data.
 */
package app.view2;

import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullDatasModel;

import framework.mvp.MvpView;

public interface ProfileView extends MvpView {
    void showProfile(LoginModel model);
    void showPullData(PullDatasModel model);
}
