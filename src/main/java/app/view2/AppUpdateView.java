/*
 * Callbacks an MVP view implements to receive a list of app updates, a login result and one wisdom
 * item's details.
 */
package app.view2;

import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

import framework.mvp.MvpView;

public interface AppUpdateView extends MvpView {
    void showUpdates(List<AppUpdateModel> list);
    void showAppLogin(LoginModel model);
    void showWisdomDetail(WisdomModel model);
}
