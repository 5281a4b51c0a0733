/*
 * View callback receiving a list of wisdom items and the position currently selected.
 */
package app.view2;

import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

import framework.mvp.MvpView;

public interface WisdomListView extends MvpView {
    void showWisdomList(List<WisdomModel> wisdoms, int currentPosition);
}
