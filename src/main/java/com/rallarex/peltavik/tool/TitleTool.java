/*
 * Picks random title strings from template models loaded once from assets, filtered by a time-type
 * code. The lazily created singleton loads the shared model list on the first `getInstance` call,
 * so that call must come before either random method.
 */
package com.rallarex.peltavik.tool;

import android.content.Context;

import com.rallarex.peltavik.model.TemplateModulesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TitleTool {
    /**
     * Holds the context passed to the first `getInstance` call; later contexts are ignored.
     */
    private static Context mContext;
    private static volatile TitleTool INSTANCE = null;
    private static List<TemplateModulesModel> TMModelList;

    public static TitleTool getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TitleTool.class) {
                if (INSTANCE == null) {
                    TMModelList = AssetsTool.getTemplateModulesData();
                    INSTANCE = new TitleTool();
                    mContext = context;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Needs at least one model with this `time_type`, because `Random.nextInt` rejects a bound of
     * zero.
     */
    public String getRandomTitle(int time_type) {
        List<TemplateModulesModel> randomStringkList = new ArrayList<>();
        for (int i = 0; i < TMModelList.size(); i++) {
            TemplateModulesModel temp = TMModelList.get(i);
            int time = temp.getTime_type();
            if (time == time_type) {
                randomStringkList.add(temp);
            }
        }
        Random random = new Random();
        int i = random.nextInt(randomStringkList.size());
        return randomStringkList.get(i).getContent();
    }

    /**
     * `num` must not exceed the number of matching models, because the loop only ends once `num`
     * distinct indices have been drawn.
     */
    public List<String> getRandomTitleList(int time_type, int num) {
        List<String> stringList = new ArrayList<>();
        List<TemplateModulesModel> randomStringkList = new ArrayList<>();
        for (int i = 0; i < TMModelList.size(); i++) {
            TemplateModulesModel temp = TMModelList.get(i);
            int time = temp.getTime_type();
            if (time == time_type) {
                randomStringkList.add(temp);
            }
        }
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        int count = 0;
        // 重复抽取，直到取满 num 个互不相同的下标
        while (count < num) {
            int i = random.nextInt(randomStringkList.size());
            // `sb` holds drawn indices as `",3,17"`. Appending a comma gives `",3,17,"`, so
            // searching for `",7,"` cannot falsely match inside 17.
            if (!(sb.toString() + ",").contains("," + i + ",")) {
                count++;
                sb.append("," + i);
                stringList.add(randomStringkList.get(i).getContent());
            }
        }
        return stringList;
    }


}
