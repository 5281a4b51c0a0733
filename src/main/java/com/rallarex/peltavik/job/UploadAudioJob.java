package com.rallarex.peltavik.job;

import android.util.Log;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.rallarex.peltavik.model.JobImageModel;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.UploadFileTool;

public class UploadAudioJob extends Job {

    String TAG = "PostJob";
    private int priority;
    JobImageModel jobImageModel;

    /**
     * Creates a new Job with the given parameters in {@link Params}.
     *
     * @param priority 优先级
     */
    public UploadAudioJob(int priority, JobImageModel jobImageModel) {
        // The job waits for a network and is persisted so it survives a restart. It shares the
        // "dbupload" group, so jobs in that group run one at a time.
        super(new Params(priority).requireNetwork().persist().groupBy("dbupload"));
        this.priority = priority;
        this.jobImageModel = jobImageModel;

        Log.i(TAG, priority + "  goin");
    }

    @Override
    public void onAdded() {
        Log.i(TAG, priority + "  Onadded");
    }

    @Override
    public void onRun() throws Throwable {

        Log.i(TAG, priority + "  onRun---start--name"+jobImageModel.getImgName());
        Log.i(TAG, priority + "  onRun---start--path"+jobImageModel.getImgPath());
        // Files go under "think/upload/" plus the name. onRun waits for the result, and a failure
        // reported to onFail makes onRun throw so the job is run again.
        // uploadFile calls back nothing for a missing file, so such a job ends here.
        if (!new File(jobImageModel.getImgPath()).exists()) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final boolean[] failed = new boolean[1];
        UploadFileTool.getInstance().uploadFile("think/upload/" + jobImageModel.getImgName(), jobImageModel.getImgPath(), 0, new UploadFileTool.OnUploadFileCallback() {
            @Override
            public void onFile(int index, String fileName, String fileUrl, Long fileSize) {
                LogTool.e("fileUrl",fileUrl);
                done.countDown();
            }

            @Override
            public void onProgress(int process) {
                LogTool.e("upload progress=======>",process+"%");
            }

            @Override
            public void onFail() {
                LogTool.e("upload","fail");
                failed[0] = true;
                done.countDown();
            }
        });
        if (!done.await(2, TimeUnit.MINUTES) || failed[0]) {
            throw new Exception("upload failed: " + jobImageModel.getImgName());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
