/*
 * Loads the system templates through noteQueryRepository and inserts a header item with multiType
 * 1 before each run of equal is_default values. It then posts the grouped list to systemAdapter on
 * the UI thread.
 */
package app.template.ui;

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.template.TemplateActivity;

import java.util.ArrayList;
import java.util.List;

public class TemplateGroupLoader implements Runnable{


       public final TemplateActivity activity;

    public TemplateGroupLoader(TemplateActivity  activity) {
        this.activity = activity;
    }
    @Override
     public void run() {
         final List<TemplateTb> templateTbs=activity.noteQueryRepository.selectTempByIsSystem();
        final List<TemplateTb>  grouped= new ArrayList<>();
        // Starting the group at -1 makes the first item open a header, unless its is_default is
        // itself -1. Grouping follows query order: values 1,1,0 give header, a, b, header, c,
        // while 1,0,1 give three headers.
        int action=-1;
        for(int i=0;i<templateTbs.size();i++){
            // insert a header item whenever the is_default group changes
            if(templateTbs.get(i).getIs_default()!=action){
                action=templateTbs.get(i).getIs_default();
                final TemplateTb group =new TemplateTb();
                group.setMultiType(1);
                // is_default 1 picks the first title, and any other value picks the second.
                group.setTemp_title(action==1?"\u9ed8\u8ba4":"\u7279\u522b\u63a8\u8350");
                grouped.add(group);
            }
            grouped.add(templateTbs.get(i));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.systemAdapter.setList(grouped);
            }
        });
    }
}
