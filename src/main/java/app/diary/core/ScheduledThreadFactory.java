/*
 * Thread factory that names every thread it creates "scheduled_executor", so those threads can be
 * told apart in thread dumps. INSTANCE is the shared factory.
 */
package app.diary.core;

import java.util.concurrent.ThreadFactory;

public final class ScheduledThreadFactory
    implements ThreadFactory
{
    @SuppressWarnings ( "NullableProblems" )
    @Override
    public final Thread newThread ( Runnable runnable )
    {
        int threadCount = ThreadPoolManager.CPU_COUNT;
        return new Thread ( runnable, "scheduled_executor" );
    }

    public static final ScheduledThreadFactory INSTANCE = new ScheduledThreadFactory ( );

}
