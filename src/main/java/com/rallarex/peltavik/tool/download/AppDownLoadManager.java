package com.rallarex.peltavik.tool.download;

import app.main.diary.core.download.DownloadManager;
import app.main.diary.core.download.DownloadTask;

/**
 * The running app downloads, by tag; they live in the one download manager's task map.
 */
public class AppDownLoadManager {
    private static final AppDownLoadManager instance = new AppDownLoadManager();

    public static AppDownLoadManager getInstance() {
        return instance;
    }

    public AppDownLoadHelper getHelperByTag(String tag) {
        DownloadTask task = DownloadManager.getInstance().tasks.get(tag);
        return task instanceof AppDownLoadHelper ? (AppDownLoadHelper) task : null;
    }

    // stops the download: its listeners hear nothing more and it leaves the manager
    public void cancelHelperByTag(String tag) {
        DownloadTask task = DownloadManager.getInstance().tasks.remove(tag);
        if (task != null) {
            task.cancelled = true;
            task.listeners.clear();
        }
    }
}
