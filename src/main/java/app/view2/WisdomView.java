/*
 * View callbacks that receive the user's LoginModel, a single wisdom item, and a list of pulled
 * events for display.
 */
package app.view2;

import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

import framework.mvp.MvpView;

public interface WisdomView extends MvpView {
    void showUserInfo(LoginModel model);
    void showWisdom(WisdomModel model);
    void showEvents(List<PullEventModel> events);
}
