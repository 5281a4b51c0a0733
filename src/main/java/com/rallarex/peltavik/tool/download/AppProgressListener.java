package com.rallarex.peltavik.tool.download;

/**
 * Progress of one app download, on the main thread: start, bytes read of the total, then
 * completed or error.
 */
public interface AppProgressListener {
    void onStart();

    void update(long current, long total, boolean done);

    void onCompleted();

    void onError(String e);
}
