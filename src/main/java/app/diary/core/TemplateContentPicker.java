/*
 * Picks random template texts of a given time type from a list loaded from assets. getInstance
 * loads that list once, when it creates the instance, so it must run before either pick method.
 * Its context argument is not used.
 */
package app.diary.core;

import android.content.Context;

import com.rallarex.peltavik.model.TemplateModulesModel;


import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.rallarex.peltavik.tool.AssetsTool;

public class TemplateContentPicker {
    public static volatile TemplateContentPicker instance;
    public static List<TemplateModulesModel> templates;

    public static TemplateContentPicker getInstance(Context context) {
        if (TemplateContentPicker.instance == null) {
            synchronized (TemplateContentPicker.class) {
                if (instance == null) {
                    templates = AssetsTool.getTemplateModulesData();
                    instance = new TemplateContentPicker();
                }
            }
        }
        return instance;
    }

    /**
     * Scans every template for the matching time type. If none match, nextInt(0) throws
     * IllegalArgumentException.
     */
    public String getRandomContent(int timeType) {
        ArrayList<TemplateModulesModel> timeTypeTemplates = new ArrayList();
        for (int i = 0; i < templates.size(); i++) {
            TemplateModulesModel model = templates.get(i);
            if (model.getTime_type() == timeType) {
                timeTypeTemplates.add(model);
            }
        }
        return timeTypeTemplates.get(new Random().nextInt(timeTypeTemplates.size())).getContent();
    }

    /**
     * Returns exactly number texts, or an empty list when number is 0 or negative. If no template
     * matches, it throws as soon as a pick is attempted.
     */
    public List<String> getRandomContents(int timeType, int number) {
        List<String> choose = new ArrayList<>();
        ArrayList<TemplateModulesModel> timeTypeTemplates = new ArrayList();
        for (int i = 0; i < templates.size(); i++) {
            TemplateModulesModel model = templates.get(i);
            if (model.getTime_type() == timeType) {
                timeTypeTemplates.add(model);
            }
        }
        Random random = new Random();
        String temp = "";
        for (int i = 0; i < number; ) {
            int index = random.nextInt(timeTypeTemplates.size());
            // temp is never extended, so the same index may be picked more than once
            if (!temp.contains("" + index)) {
                String picked = "," + index;
                choose.add(timeTypeTemplates.get(index).getContent());
                i++;
            }
        }
        return choose;
    }
}
