package com.rallarex.peltavik.job;

import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.tool.MkvTool;

public class MyJobManager {

    private static volatile MyJobManager INSTANCE;

    private JobManager jobManager;

    /**
     * Returns null until a non-empty user id is stored, so callers must check for null.
     * AddJobManager does, and drops the job.
     */
    public static MyJobManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MyJobManager.class) {
                if (INSTANCE == null) {
                    if (!MkvTool.getUserId().equals("")) {
                        INSTANCE = new MyJobManager();
                    }
                }
            }
        }
        return INSTANCE;
    }

    //清除jobmanager
    public void clearMyJobManager() {
        // INSTANCE is cleared first so the next getInstance builds a manager for the next user id.
        // jobManager is null afterward, and a manager whose queue was never built has nothing to stop.
        INSTANCE = null;
        if (jobManager != null) {
            jobManager.stop();
        }
        jobManager = null;
    }

    private void configureJobManager() {

        // Every log call is discarded, though debug is reported as enabled. The queue id is the
        // user id, so each user gets a separate queue.
        Configuration.Builder builder = new Configuration.Builder(MyApplication.getContext()).customLogger(new CustomLogger() {

            private static final String TAG = "JOBS";

            @Override
            public boolean isDebugEnabled() {
                return true;
            }

            @Override
            public void d(String text, Object... args) {
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
            }

            @Override
            public void e(String text, Object... args) {
            }

            @Override
            public void v(String text, Object... args) {
            }
        }).minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .id(MkvTool.getUserId())
                .consumerKeepAlive(120);//wait 2 minute

        // The framework scheduler is attached only from API 21, where JobScheduler exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(MyApplication.getContext(), MyJobService.class), true);
        }

        jobManager = new JobManager(builder.build());
    }

    /**
     * Builds the queue lazily, once per instance; synchronized keeps two threads from building
     * two.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager();
        }
        return jobManager;
    }

}
