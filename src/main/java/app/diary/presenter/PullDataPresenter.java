/*
 * Asks the server for notes changed since the last pull time stored for the current user and gives
 * the result to a ProfileView. pullData reads that time from an MMKV store opened under the user
 * id, sends it in PhoneParams and shows the PullDatasModel on success. Failures are ignored.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.ProfileView;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.tencent.mmkv.MMKV;
import app.diary.core.AppPrefs;

public class PullDataPresenter extends BasePresenter<ProfileView> {
    public ApiService api;

    public PullDataPresenter(ApiService api) {
        this.api = api;
    }

    public void pullData() {
        PhoneParams params = new PhoneParams();
        // The store is opened per user id, so each user has a separate last pull time.
        MMKV kv = MMKV.mmkvWithID(AppPrefs.getUserId());
        // A user with no stored time sends "0".
        params.setLast_time("" + kv.getString("pulldata_lasttime", "0"));
        subscribe(api.pullNotes(params), new SimpleObserver<PullDatasModel>() {
            @Override
            public void onSuccess(PullDatasModel model) {
                view.showPullData(model);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
