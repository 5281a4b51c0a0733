/*
 * Uploads one local image file to remote storage as a queued background job that is stored until
 * it finishes and runs only with a network. onRun blocks the queue's worker thread until the
 * uploader reports success or failure, or until two minutes pass, and turns a failure or timeout
 * into an exception for the queue to handle. These jobs share a group name with the post-request
 * jobs, so the queue runs all of them one at a time.
 */
package app.peltavik.sync;

import app.diary.core.OssUploader;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import android.util.Log;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.peltavik.model.JobImageModel;

public class ImageUploadJob extends Job {
    private int priority;
    /**
     * Same tag as the post-request job, so both job types log together under it.
     */
    public String TAG = "PostJob";
    public JobImageModel jobImageModel = null;

    /**
     * The priority is kept here only for the log lines.
     */
    public ImageUploadJob(int _priority, JobImageModel _jobImageModel) {
        super(buildParams(_priority));
        priority = _priority;
        jobImageModel = _jobImageModel;
        Log.i(TAG, priority + "  goin");
    }

    private static Params buildParams(int pr) {
        Params params;
        params = new Params(pr);
        params.requireNetwork();
        params.persist();
        params.groupBy("dbupload");
        return params;
    }

    @Override
    public void onAdded() {
        Log.i(TAG, priority + "  Onadded");
    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG, priority + "  onRun---start--name" + jobImageModel.getImgName());
        Log.i(TAG, priority + "  onRun---start--path" + jobImageModel.getImgPath());
        // The key is the prefix plus the image name, so "a.jpg" becomes "think/upload/a.jpg". The
        // job waits for the success or failure callback and throws if the upload failed.
        // uploadImage calls back nothing for a missing file, so such a job ends here.
        if (!new File(jobImageModel.getImgPath()).exists()) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        // One-element array so the anonymous callback can set a flag that the waiting thread reads
        // after await.
        final boolean[] failed = {false};
        OssUploader.getInstance().uploadImage("think/upload/" + jobImageModel.getImgName(), jobImageModel.getImgPath(), 0, new OssUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(int wid, String OriginFilePathName, String BackupMD5, Long timediff) {
                done.countDown();
            }

            @Override
            public void onProgress2(int pro) {
            }

            @Override
            public void onFail() {
                failed[0] = true;
                done.countDown();
            }
        });
        // await returns false when two minutes pass without any callback, so a timeout and a
        // reported failure both throw.
        if (!done.await(2, TimeUnit.MINUTES) || failed[0]) {
            throw new Exception("Image upload failed: " + jobImageModel.getImgName());
        }
    }


    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }

}
