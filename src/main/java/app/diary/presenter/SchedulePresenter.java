/*
 * Loads one page of entries for a date and passes the list, together with its page number, to a
 * WisdomListView.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.WisdomListView;
import com.rallarex.peltavik.params.ScheduleParams;
import java.util.List;
import app.common.text.util.StringUtils;

public class SchedulePresenter extends BasePresenter<WisdomListView> {

    public ApiService api;

    public SchedulePresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Requests a page of 15 items through getFamousByPage, sending the page number as text. The
     * same page number returns with the result, so page 2 yields showWisdomList(models, 2). A
     * failure shows nothing.
     */
    public void loadSchedule(String date, int page) {
        ScheduleParams params = new ScheduleParams();
        params.date = date;
        params.page = StringUtils.concat(page, "");
        params.size = "15";
        this.subscribe(this.api.getFamousByPage(params), new SimpleObserver() {
            @Override
            public void onSuccess(Object o) {
                List models = (List) o;
                SchedulePresenter.this.view.showWisdomList(models, page);
            }

            @Override
            public void onFailure(int status, String msg) {
            }
        });
    }
}
