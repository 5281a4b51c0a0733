package com.rallarex.peltavik.job;

import app.peltavik.sync.JobQueueHolder;
import a.e.a.a.m_2;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

public class MyJobService extends FrameworkJobSchedulerService {

    @NonNull
    @Override
    public m_2 a() {
        return JobQueueHolder.getInstance().getJobManager();
    }
}
