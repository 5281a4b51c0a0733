/*
 * Pulls task data changed since the stored pull time, fetches the user profile and checks for an
 * app update through SystemApi, handing results to the view in mView. Each method passes a request
 * and an HttpRxObserver to addSubscrebe. The pull reads its starting time from MkvTool, and the
 * profile fetch writes user info back to MkvTool, so the two share that local storage. Failures
 * never reach the view: the pull only logs them and the other two ignore them.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.MainContract;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.MkvTool;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.IView> implements MainContract.IPresenter {

    private SystemApi systemApi;
    @Inject MainPresenter(SystemApi systemApi){
        this.systemApi = systemApi;
    }

    @Override
    public void pullTodoDbDate() {
        PhoneParams phoneParams = new PhoneParams();
        // Whatever getPullDataTime returns is turned into its string form by concatenation before
        // being sent as last_time.
        phoneParams.setLast_time(MkvTool.getPullDataTime()+"");
        addSubscrebe(systemApi.pullTaskDatas(phoneParams), new HttpRxObserver<PullDatasModel>() {
            @Override
            public void onSuccess(PullDatasModel data) {
                mView.pullTodoDbDateSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                // The error code and the message are both logged under the same prefix, and the
                // view is not told.
                LogTool.e("-----code---"+errorCode);
                LogTool.e("-----code---"+message);
            }
        });
    }

    @Override
    public void getUserInformation() {
        addSubscrebe(systemApi.getUserInfo(), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.getUserInformationSuccess(data);
                // The view is updated before the user info is saved, so a view callback that reads
                // the saved info from MkvTool still sees the previous one.
                MkvTool.saveUserInfo(data.getUserinfo());
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public void getAppUpdate() {
        addSubscrebe(systemApi.getAppUpdate(), new HttpRxObserver<AppUpdateModel>() {
            @Override
            public void onSuccess(AppUpdateModel data) {
                // A null model, or one whose version is null, is dropped, so getAppUpdateSuccess
                // only receives models with a version set.
                if (data!=null&&data.getVersion()!=null){
                    mView.getAppUpdateSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }
}
