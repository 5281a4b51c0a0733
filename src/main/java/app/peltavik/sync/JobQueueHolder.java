package app.peltavik.sync;

import app.diary.core.AppPrefs;
import a.e.a.a.a0.k.h_2;
import a.e.a.a.b0.e_2;
import a.e.a.a.m_2;

import android.content.Context;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.job.MyJobService;

import java.util.regex.Pattern;

/**
 * Holds one job manager for the logged-in user. The user id becomes the configuration id.
 */
public class JobQueueHolder {

    public static volatile JobQueueHolder instance;
    public m_2 jobManager;

    public static JobQueueHolder getInstance() {
        if (instance == null) {
            synchronized (JobQueueHolder.class) {
                // Stays null while the stored user id is empty, so callers must handle a null
                // holder.
                if (instance == null && !AppPrefs.getUserId().equals("")) {
                    instance = new JobQueueHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton first so the next getInstance() builds a fresh holder, then sends the
     * current manager a quit message. Call it only once per holder, because a second call finds
     * jobManager null.
     */
    public void shutdown() {
        instance = null;
        m_2 manager = jobManager;
        // 向任务队列发送退出命令
        h_2 message = manager.c.a(h_2.class);
        message.d = null;
        message.e = 3;
        manager.b.a(message);
        jobManager = null;
    }

    /**
     * Synchronized so that two threads cannot each build a manager.
     */
    public synchronized m_2 getJobManager() {
        if (jobManager == null) {
            createJobManager();
        }
        return jobManager;
    }

    public final void createJobManager() {
        Context context = MyApplication.appContext;

        // The id must be one or more letters, digits, '_' or '-'. For example, "user_42" passes
        // and "a b" throws.
        Pattern pattern = Pattern.compile("^([A-Za-z]|[0-9]|_|-)+$");
        a.e.a.a.x.a_2 configuration = new a.e.a.a.x.a_2(null);
        configuration.f = context.getApplicationContext();
        // Logger whose output methods all discard their messages.
        configuration.i = new a.e.a.a.z.a_2() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void c(String s, Object... objects) {

            }

            @Override
            public void d(String s, Object... objects) {

            }

            @Override
            public void b(String s, Object... objects) {

            }

            @Override
            public void e(Throwable throwable, String s, Object... objects) {

            }
        };
        configuration.c = 1;
        configuration.b = 3;
        configuration.e = 3;
        String id = AppPrefs.getUserId();
        if (id == null || !pattern.matcher(id).matches()) {
            throw new IllegalArgumentException("id cannot be null or empty and can only" +
                    " include alphanumeric characters, - or _ .");
        }
        configuration.a = id;
        configuration.d = 120;
        // This must be a subclass, not FrameworkJobSchedulerService itself, which is checked next.
        Class<? extends FrameworkJobSchedulerService> service = MyJobService.class;

        if (service == FrameworkJobSchedulerService.class) {
            throw new IllegalArgumentException("You must create a service that extends FrameworkJobSchedulerService");
        }
        configuration.k = new a.e.a.a.d0.a_2(service);
        configuration.l = true;

        // Defaults fill only the slots that were not set above.
        if (configuration.g == null) {
            configuration.g = new a.e.a.a.h_2();
        }
        if (configuration.h == null) {
            configuration.h = new e_2(configuration.f);
        }
        if (configuration.j == null) {
            configuration.j = new a.e.a.a.e0.a_2();
        }
        jobManager = new m_2(configuration);
    }


}
