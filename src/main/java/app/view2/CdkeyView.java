/*
 * View callbacks for showing owned keys and their usage history, and for reacting when a key is
 * used.
 */
package app.view2;

import com.rallarex.peltavik.model.MyCDkeyModel;

import java.util.List;

import framework.mvp.MvpView;

public interface CdkeyView extends MvpView {
    void showCdkeys(List<MyCDkeyModel> list);
    void showCdkeyHistory(List<MyCDkeyModel> list);
    void onCdkeyUsed();
}
