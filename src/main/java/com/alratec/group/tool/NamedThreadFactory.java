/*
 * Creates named non-daemon threads in one thread group. Pools are numbered across all instances
 * through a static counter, and threads are numbered within each factory. For example, the first
 * factory named "img" yields "img1Td-1", then "img1Td-2"; an empty name uses the "afBg-" prefix
 * instead.
 */
package com.alratec.group.tool;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Thread pool number
     */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    /**
     * Current thread counter
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * Thread group
     */
    public final ThreadGroup group;
    /**
     * Name-prefix
     */
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(int priority, String name) {
        this.priority = priority;
        SecurityManager sm = System.getSecurityManager();
        group = (null != sm) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();

        if (TextUtils.isEmpty(name)) {
            namePrefix = "afBg-" + poolCounter.getAndIncrement() + "Td-";
        } else {
            namePrefix = name + poolCounter.getAndIncrement() + "Td-";
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        // Stack size 0 lets the runtime choose its default.
        Thread t = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // Only MIN_PRIORITY is honored as given. Otherwise a thread that inherited a priority
        // other than NORM_PRIORITY, such as 10, is set to 3, and one at NORM stays at 5.
        if (priority == Thread.MIN_PRIORITY) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else {
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(3);
            } else {
                t.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return t;
    }
}
