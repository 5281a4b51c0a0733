/*
 * Fetches the user profile, the word for a given day and a list of other app data through
 * SystemApi, passing results to the view in mView. Every method sends its request with an
 * HttpRxObserver through addSubscrebe. The profile fetch also stores the user info with MkvTool
 * before telling the view. Only the word-for-day request reports failures, as a short toast; the
 * other two ignore errors.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.MineContract;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.IView> implements MineContract.IPresenter {

    private SystemApi systemApi;
    @Inject public MinePresenter(SystemApi api){
        this.systemApi = api;
    }

    @Override
    public void getUserInfo() {
        addSubscrebe(systemApi.getUserInfo(), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                // Saving comes first, so a view callback that reads the stored user info already
                // sees the new one. This is the opposite order to MainPresenter.
                MkvTool.saveUserInfo(data.getUserinfo());
                mView.getUserInfoSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public void getWordWithDay(String day) {
        ScheduleParams scheduleParams = new ScheduleParams();
        // The day string is passed through unchanged, in whatever format the caller supplies.
        scheduleParams.day = day;
        addSubscrebe(systemApi.getWordWithDay(scheduleParams), new HttpRxObserver<WisdomModel>() {
            @Override
            public void onSuccess(WisdomModel data) {
                mView.onWordWithDayCallback(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void getOtherAppData() {
        addSubscrebe(systemApi.getOtherAppData(), new HttpRxObserver<List<AppUpdateModel>>() {
            @Override
            public void onSuccess(List<AppUpdateModel> data) {
                // The whole list is forwarded as received, with no null or content check.
                mView.getOtherAppDataSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }
}
