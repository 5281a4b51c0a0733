/* Stand-in for the zlw recorder's result callback (the library is served by no registry). */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
