/*
 * Loads data for a single calendar day and reports it through view callbacks. getScheduleInfo and
 * getWordWithDay each send a ScheduleParams holding the given date and show a toast on failure.
 * getUserInformation fetches the current LoginModel, hands it to the view and then stores its user
 * info with MkvTool; its failures are dropped without any message. None of the calls shows a
 * loading indicator.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.CalendarInfoContract;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class CalendarInfoPresenter extends RxPresenter<CalendarInfoContract.IView> implements CalendarInfoContract.IPresenter {

    /**
     * Final: assigned once by the injected constructor and used by all three requests.
     */
    private final SystemApi systemApi;

    @Inject
    public CalendarInfoPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    /**
     * 获取某天的日程信息
     */
    @Override
    public void getScheduleInfo(String date) {
        ScheduleParams params = new ScheduleParams();
        // The schedule request carries the date in the date field.
        params.date = date;
        addSubscrebe(systemApi.getScheduleInfo(params), new HttpRxObserver<List<PullEventModel>>() {
            @Override
            public void onSuccess(List<PullEventModel> data) {
                mView.onSchedulesCallback(data);
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void getWordWithDay(String date) {
        ScheduleParams params = new ScheduleParams();
        // The same kind of string goes into the day field here, not into date as in
        // getScheduleInfo.
        params.day = date;
        addSubscrebe(systemApi.getWordWithDay(params), new HttpRxObserver<WisdomModel>() {
            @Override
            public void onSuccess(WisdomModel data) {
                mView.onWordWithDayCallback(data);
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInformation() {
        addSubscrebe(systemApi.getUserInfo(), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.getUserInformationSuccess(data);
                // The save runs after the view callback, so an exception thrown inside
                // getUserInformationSuccess would skip it.
                MkvTool.saveUserInfo(data.getUserinfo());
            }

            @Override
            public void onError(int status, String msg) {
            }
        });
    }
}
