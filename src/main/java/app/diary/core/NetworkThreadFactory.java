/*
 * Thread factory that names every thread it creates "network_executor", so those threads can be
 * told apart in thread dumps. INSTANCE is the shared factory.
 */
package app.diary.core;

import java.util.concurrent.ThreadFactory;

public final class NetworkThreadFactory
    implements ThreadFactory
{
    @SuppressWarnings ( "NullableProblems" )
    @Override
    public final Thread newThread ( Runnable runnable )
    {
        int threadCount = ThreadPoolManager.CPU_COUNT;
        return new Thread ( runnable, "network_executor" );
    }

    public static final NetworkThreadFactory INSTANCE = new NetworkThreadFactory ( );

}
