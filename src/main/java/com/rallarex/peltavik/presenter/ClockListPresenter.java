/*
 * Fetches one page of WisdomModel entries for a date, 15 entries per request. The list goes to the
 * view together with the page number the request asked for. Failures are dropped, with no view
 * callback and no toast.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.ClockListContract;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;

import java.util.List;

import javax.inject.Inject;

public class ClockListPresenter extends RxPresenter<ClockListContract.IView> implements ClockListContract.IPresenter {

    private SystemApi systemApi;

    @Inject
    public ClockListPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    /**
     * 按日期分页获取列表数据，每页 15 条
     */
    @Override
    public void getClockList(String date, int page) {
        ScheduleParams params = new ScheduleParams();
        params.date = date;
        // Paging values travel as text. For example, page 3 is sent as "3", with size fixed at
        // "15".
        params.page = "" + page;
        params.size = "15";
        addSubscrebe(systemApi.getClockList(params), new HttpRxObserver<List<WisdomModel>>() {
            @Override
            public void onSuccess(List<WisdomModel> data) {
                // page is the captured argument, so the callback reports the page this request
                // asked for even if another page was requested in the meantime.
                mView.getClockListSuccess(data, page);
            }

            @Override
            public void onError(int status, String msg) {
            }
        });
    }

}
