package app.peltavik.sync;

import app.diary.core.AppPrefs;
import app.net.ApiServiceHolder;
import app.net.ServerHost;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.model.JobPostModel;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Queued job that posts one stored URL and JSON body, then reads the "res" code from the reply.
 */
public class PostRequestJob extends Job {
    private int priority;
    public String TAG = "PostJob";
    public JobPostModel jobPostModel = null;

    public PostRequestJob(int _priority, JobPostModel _jobPostModel) {
        super(buildParams(_priority));
        priority = _priority;
        jobPostModel = _jobPostModel;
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
    public void onRun() throws Throwable {
        Log.i(TAG, priority + "  onRun---start");
        // The shared API holder is created here on first use, on the job's worker thread.
        if(ApiServiceHolder.instance==null)
        {
            ApiServiceHolder.instance=new ApiServiceHolder();
        }
        ApiServiceHolder holder=ApiServiceHolder.instance;
        String url=ServerHost.url(jobPostModel.getPostUrl());
        String requ=jobPostModel.getPostBody();
        Response<String> response=holder.apiService.postUrl(url,requ).execute();
        if(response.body()==null)
        {
            AppPrefs.appendJobFail(jobPostModel.getPostUrl(), jobPostModel.getPostBody());
            return;
        }
        // A reply without a body is recorded above. Otherwise the reply must be a JSON object
        // with an integer "res", or this throws before the checks below.
        JSONObject jsonObject=new JSONObject(response.body());
        int s = jsonObject.getInt("res");
        // A res of -1 logs the user out and throws; shouldReRunOnThrowable then has the job run
        // again. Any other code
        // except 200 is recorded with appendJobFail, and the job still finishes normally.
        if (s==-1){
            AppPrefs.logout(MyApplication.appContext);
            throw new Exception();
        }else if (s!=200){
            AppPrefs.appendJobFail(jobPostModel.getPostUrl(), jobPostModel.getPostBody());
        }
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    /**
     * Returns null for every throwable, whatever the run count.
     */
    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }
}
