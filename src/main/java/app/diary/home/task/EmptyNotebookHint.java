/*
 * A shared, stateless Runnable that shows a short toast saying there is no notebook of the current
 * type.
 */
package app.diary.home.task;

import com.rallarex.peltavik.tool.ToastManager;


public final class EmptyNotebookHint implements Runnable {
    public static final EmptyNotebookHint INSTANCE = new EmptyNotebookHint();

    @Override
    public final void run() {
        ToastManager.shortShow("暂无当前类型日记本");
    }
}
