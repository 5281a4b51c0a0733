/*
 * Builds the system template list for ChooseTempActivity and posts it to systemAdapter through
 * runOnUiThread. It marks the template whose uuid matches chooseTempUuid as chosen, drops system
 * default templates not titled for the current chooseTimeType, and inserts a header item
 * (multiType 1) whenever is_default changes between kept rows.
 */
package app.ui.notebook;

import android.text.TextUtils;

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;

import java.util.ArrayList;
import java.util.List;

public class LoadTemplatesTask implements Runnable {
    public final ChooseTempActivity activity;

    public LoadTemplatesTask(ChooseTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<TemplateTb> models = activity.templateRepository.selectTempByIsSystem();
        List<TemplateTb> morderList = new ArrayList<>();
        // m holds the is_default of the last kept row; starting at -1 makes the first kept row
        // open a group.
        int m = -1;
        for (int p = 0; p < models.size(); p++) {
            // Marking runs before the filter, so a skipped template can be flagged yet never
            // shown.
            if (TextUtils.equals(activity.chooseTempUuid, models.get(p).getTemp_uuid()))
                models.get(p).setChoose(true);
            if (models.get(p).getIs_sys() == 1) {
                if (models.get(p).getIs_default() == 1) {
                    String title = "";
                    // If chooseTimeType is outside 1 to 4, title stays empty and every system
                    // default template with a non-empty title is skipped.
                    if (activity.chooseTimeType == 1)
                        title = "默认日模板";
                    else if (activity.chooseTimeType == 2)
                        title = "默认周模板";
                    else if (activity.chooseTimeType == 3)
                        title = "默认月模板";
                    else if (activity.chooseTimeType == 4)
                        title = "默认年模板";
                    if (!TextUtils.equals(models.get(p).getTemp_title(), title))
                        continue; // 只保留当前时间类型对应的系统默认模板
                }
            }
            // Grouping follows query order: is_default values 1, 1, 0 give header, row, row,
            // header, row.
            if (models.get(p).getIs_default() != m) {
                m = models.get(p).getIs_default();
                TemplateTb templateTb = new TemplateTb();
                templateTb.setMultiType(1);
                templateTb.setTemp_title(m == 1 ? "默认" : "特别推荐");
                morderList.add(templateTb);
            }
            morderList.add(models.get(p));
        }
        // setList touches views, so it is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.systemAdapter.setList(morderList);
            }
        });
    }
}
