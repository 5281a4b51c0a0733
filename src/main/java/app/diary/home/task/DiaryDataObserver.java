/*
 * When the callback fires, it points the diary fragment's locationService at the application-wide
 * appHelper, registers the fragment's locationClient on it and starts it.
 */
package app.diary.home.task;

import com.yanzhenjie.permission.Action;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public final class DiaryDataObserver implements Action {
    public final DiaryFragment diaryFragment;

    public DiaryDataObserver(DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }

    @Override
    public final void onAction(Object it) {

        diaryFragment.locationService = MyApplication.instance.appHelper;
        diaryFragment.locationService.registerListener(diaryFragment.locationClient);
        diaryFragment.locationService.start();
    }
}
