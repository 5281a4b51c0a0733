/*
 * Thread factory that names every thread it creates "disk_executor", so those threads can be told
 * apart in thread dumps. INSTANCE is the shared factory.
 */
package app.diary.core;

import java.util.concurrent.ThreadFactory;

public final class DiskThreadFactory
    implements ThreadFactory
{
    @SuppressWarnings ( "NullableProblems" )
    @Override
    public final Thread newThread ( Runnable runnable )
    {
        int threadCount = ThreadPoolManager.CPU_COUNT;
        return new Thread ( runnable, "disk_executor" );
    }

    public static final DiskThreadFactory INSTANCE = new DiskThreadFactory ( );

}
