/*
 * Holds shared executors in static volatile fields, built once through ExecutorFactory by
 * initExecutors. getInstance triggers that build through the singleton constructor. Each getter
 * also creates its executor lazily if the field is still null, so the getters work before
 * initialization.
 */
package com.alratec.group.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/** 线程池集中管理 */
public class ThreadPools {

    public static volatile ThreadPoolExecutor downloadExecutor;   // 下载专用
    public static volatile ThreadPoolExecutor ioExecutor;   // IO操作专用
    public static volatile ThreadPoolExecutor cpuExecutor;   // CPU操作专用
    public static volatile ThreadPoolExecutor singleExecutor;

    /**
     * Set only after all four executors have been assigned.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean();   // 初始化是否完成
    public static volatile ThreadPools instance;

    public ThreadPools() {
        if (!initialized.get()) {
            initExecutors();
        }
    }

    public static ThreadPools getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public static void initExecutors() {
        if (!initialized.get()) {
            downloadExecutor = ExecutorFactory.createDownloadExecutor();
            cpuExecutor = ExecutorFactory.createCpuExecutor();
            ioExecutor = ExecutorFactory.createIoExecutor();
            singleExecutor = ExecutorFactory.createSingleExecutor();
            initialized.set(true);
        }
    }

    // CPU类型线程池
    public ExecutorService getCpuExecutor() {
        if (cpuExecutor == null) {
            cpuExecutor = ExecutorFactory.createCpuExecutor();
        }
        return cpuExecutor;
    }

    // IO类型线程池
    public ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            ioExecutor = ExecutorFactory.createIoExecutor();
        }
        return ioExecutor;
    }

    // 下载类型线程池
    public ExecutorService getDownloadExecutor() {
        if (downloadExecutor == null) {
            downloadExecutor = ExecutorFactory.createDownloadExecutor();
        }
        return downloadExecutor;
    }
}
