/*
 * Holds one shared thread pool, sized from the processor count and fed by a bounded queue, on
 * which FutureTask objects are run.
 */
package com.seldenix.ssp.ad.init;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and grows to at most 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT+1;
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Extra threads beyond the core are started only after these 128 slots fill; when the queue is
     * full and all threads are busy, the default policy rejects the task with an exception.
     */
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Starts at 1, so threads are named "AsyncTask #1", "AsyncTask #2" and so on.
        public final AtomicInteger count = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #"+count.getAndIncrement());
        }
    };

    /**
     * Threads above the core size end after one idle second.
     */
    public static final ThreadPoolExecutor EXECUTOR= new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            POOL_WORK_QUEUE,
            THREAD_FACTORY);


    public static void execute(FutureTask t) {
        // Outcome and exceptions are read from the passed task itself, since the Future returned
        // here is discarded.
        EXECUTOR.submit(t);
    }

}
