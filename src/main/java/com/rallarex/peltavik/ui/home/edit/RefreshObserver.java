/*
 * Handles refresh events by casting the payload to a date key string. It hands the key and this
 * observer to a NoteTbLoadTask on the CPU thread pool, so the reload runs off the main thread.
 */
package com.rallarex.peltavik.ui.home.edit;

import app.diary.core.ThreadPoolManager;
import app.diary.edit.callbacks.NoteTbLoadTask;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * 刷新观察者——LiveEventBus 通知刷新时调用。
 * <p>
 * 收到消息后在线程池中执行加载任务。
 */
public class RefreshObserver implements Observer {
    public final WriteDiaryActivity activity;

    public RefreshObserver(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        String dateKey = (String) obj;
        ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteTbLoadTask(this, dateKey));
    }
}
