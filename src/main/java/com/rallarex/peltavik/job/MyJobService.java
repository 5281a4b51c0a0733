/*
 * Hands the framework job scheduler the single JobManager kept by JobQueueHolder, fetching it
 * again each time the service asks for it.
 */
package com.rallarex.peltavik.job;

import app.peltavik.sync.JobQueueHolder;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

public class MyJobService extends FrameworkJobSchedulerService {

    @NonNull
    @Override
    public JobManager getJobManager() {
        return JobQueueHolder.getInstance().getJobManager();
    }
}
