package app.ui.flow.setting;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.setting.PdfReaderActivity;

import java.util.List;

/**
 * 加载笔记内容
 * 该类负责读取笔记子项并在 UI 线程中更新显示
 */
public class PdfLoader implements Runnable {

    // 关联的 PdfReaderActivity 对象
    public final PdfReaderActivity activity;

    // 构造函数
    public PdfLoader(PdfReaderActivity activity) {
        this.activity = activity;
    }

    // 实现 Runnable 接口的 run 方法
    @Override
    public void run() {
        // Locks only this loader instance. The HTML is stored in text before PdfPageUpdater
        // is posted, because that updater reads the field on the UI thread.
        synchronized (this) {
            // 根据 noteUuid 从 pdfHelper 中获取笔记子项列表
            List<NoteChildModel> modelList =
                    activity.pdfHelper.getNoteChildren(activity.noteUuid);
            activity.text = PdfReaderActivity.buildContentHtml(activity, modelList);

            // 在 UI 线程中更新页面显示
            activity.runOnUiThread(new PdfPageUpdater(this));
        }
    }
}
