/* Stand-in for the Aliyun player interface (the SDK is native and served by no registry). */
package com.aliyun.player;

import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position);

    long getDuration();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);
}
