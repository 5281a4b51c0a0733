package app.diary.home.task;

import app.diary.core.ToastUtils;

/**
 * Stateless, so one shared instance serves every post.
 */
public final class EmptyNotebookHint implements Runnable {
    public static final EmptyNotebookHint INSTANCE = new EmptyNotebookHint();

    @Override
    public final void run() {
        // Tells the user that no notebook of the current type exists yet.
        ToastUtils.showToast("暂无当前类型日记本");
    }
}
