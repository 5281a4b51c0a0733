/*
 * Loads a list filtered by a used flag and an optional type and gives it to a CdkeyView.
 * loadPhones builds PhoneParams, passes the api call with an inline observer to subscribe, and
 * shows the list on success while ignoring failures.
 */
package app.diary.presenter;

import android.text.TextUtils;
import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.CdkeyView;
import com.rallarex.peltavik.params.PhoneParams;

import java.util.List;

public class PhoneListPresenter extends BasePresenter<CdkeyView> {
    public ApiService api;

    public PhoneListPresenter(ApiService api) {
        this.api = api;
    }

    public void loadPhones(String isUsed, String type) {
        PhoneParams params = new PhoneParams();
        // An empty or null type is left out of the params rather than sent as an empty filter.
        if (!TextUtils.isEmpty(type)) {
            params.setType(type);
        }
        // Assigned even when null, unlike type.
        params.is_used = isUsed;
        subscribe(api.getCodeListByProductAndGroup(params), new SimpleObserver<List>() {
            @Override
            public void onSuccess(List data) {
                view.showCdkeys(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
