/*
 * Configures the library's shared RecordManager to record MP3 at an 8000 Hz sample rate into
 * files/audio/ under the app's files directory, the folder where AudioPlayerManager looks for
 * local clips before streaming. Each construction applies these settings to the same shared
 * recorder again, and getRecordManager hands that recorder out.
 */
package com.rallarex.peltavik.tool;

import com.rallarex.basisframe.MyApplication;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

public class AudioTool {

    final RecordManager recordManager;

    public AudioTool(){
        recordManager = RecordManager.getInstance();
        recordManager.init(MyApplication.getInstance(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(8000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(3));
        recordManager.changeRecordDir(MyApplication.getInstance().getFilesDir() + "/audio/");
    }

    public RecordManager getRecordManager() {
        return recordManager;
    }
}
