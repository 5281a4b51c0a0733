/*
 * Holds the process-wide job queue manager for the signed-in user. getInstance builds the holder
 * only when a user id is stored and returns null otherwise, so callers must check for null. The
 * manager is built lazily on the first getJobManager call, with the user id as the queue id, so a
 * different user id gives a separate queue. shutdown clears both, so the next call after a user
 * change starts over.
 */
package app.peltavik.sync;

import app.diary.core.AppPrefs;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.job.MyJobService;

import java.util.regex.Pattern;

public class JobQueueHolder {

    public static volatile JobQueueHolder instance;
    public JobManager jobManager;

    public static JobQueueHolder getInstance() {
        if (instance == null) {
            synchronized (JobQueueHolder.class) {
                // No holder is made without a stored user id; instance stays null, so a later call
                // tries again.
                if (instance == null && !AppPrefs.getUserId().equals("")) {
                    instance = new JobQueueHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton first so the next getInstance() builds a fresh holder, then sends the
     * current manager a quit message. jobManager is null afterward, and a holder whose manager was
     * never built has nothing to stop.
     */
    public void shutdown() {
        instance = null;
        JobManager manager = jobManager;
        // 向任务队列发送退出命令
        if (manager != null) {
            manager.stop();
        }
        jobManager = null;
    }

    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            createJobManager();
        }
        return jobManager;
    }

    public final void createJobManager() {
        Context context = MyApplication.appContext;

        // The id must be one or more letters, digits, underscores or hyphens: "user_42" passes,
        // while "user 42" is rejected with an exception.
        Pattern pattern = Pattern.compile("^([A-Za-z]|[0-9]|_|-)+$");
        Configuration.Builder configuration = new Configuration.Builder(context);
        // Logger that accepts every call and prints nothing.
        configuration.customLogger(new CustomLogger() {
            @Override
            public boolean isDebugEnabled() {
                return true;
            }

            @Override
            public void d(String s, Object... objects) {

            }

            @Override
            public void e(String s, Object... objects) {

            }

            @Override
            public void v(String s, Object... objects) {

            }

            @Override
            public void e(Throwable throwable, String s, Object... objects) {

            }
        });
        // Between one and three worker threads. A load factor of 3 means about one more worker per
        // three waiting jobs, so seven ready jobs use three.
        configuration.minConsumerCount(1);
        configuration.maxConsumerCount(3);
        configuration.loadFactor(3);
        String id = AppPrefs.getUserId();
        if (id == null || !pattern.matcher(id).matches()) {
            throw new IllegalArgumentException("id cannot be null or empty and can only" +
                    " include alphanumeric characters, - or _ .");
        }
        configuration.id(id);
        // An idle worker thread ends after 120 seconds.
        configuration.consumerKeepAlive(120);
        Class<? extends FrameworkJobSchedulerService> service = MyJobService.class;

        if (service == FrameworkJobSchedulerService.class) {
            throw new IllegalArgumentException("You must create a service that extends FrameworkJobSchedulerService");
        }
        configuration.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context, service), true);

        // build() fills the defaults for the slots that were not set above.
        jobManager = new JobManager(configuration.build());
    }


}
