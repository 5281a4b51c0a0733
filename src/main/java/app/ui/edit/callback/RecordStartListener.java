/*
 * Configures recording for a BaseSwitchFragment1 once the permission action fires. The fragment's
 * recordManager is set to the shared RecordManager instance and initialized with the application.
 * It then gets its format, sample rate, encoding and output directory, and finally a
 * RecordResultHandler that receives results for this fragment.
 */
package app.ui.edit.callback;

import android.media.AudioFormat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import com.yanzhenjie.permission.Action;

import java.util.List;
import java.util.Objects;

/**
 * Runs after the permission request returns. It sets up the shared RecordManager for MP3 output at
 * 8000 Hz with 16-bit PCM, saved in an audio folder under the app files dir.
 */
public final class RecordStartListener implements Action {
    public final BaseSwitchFragment1 fragment;

    public RecordStartListener(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(Object obj) {
        BaseSwitchFragment1 baseSwitchFragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(baseSwitchFragment);
        baseSwitchFragment.recordManager = RecordManager.getInstance();
        baseSwitchFragment.recordManager.init(MyApplication.instance, false);
        baseSwitchFragment.recordManager
                .changeFormat(RecordConfig.RecordFormat.MP3);
        // Each change reads the manager's current config and passes it back, so the encoding
        // change below builds on the config that already holds the sample rate.
        baseSwitchFragment.recordManager
                .changeRecordConfig(baseSwitchFragment.recordManager.getRecordConfig()
                        .setSampleRate(8000));
        baseSwitchFragment.recordManager.changeRecordConfig(baseSwitchFragment.recordManager
                .getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        // Example: the app files dir followed by /audio/, ending in a slash so the manager writes
        // files inside that folder.
        String dir =
                MyApplication.instance.getFilesDir() + "/" + "audio" + "/";
        baseSwitchFragment.recordManager.changeRecordDir(dir);
        // The result listener is set last, after every config change.
        baseSwitchFragment.recordManager
                .setRecordResultListener(new RecordResultHandler(baseSwitchFragment));
    }
}
