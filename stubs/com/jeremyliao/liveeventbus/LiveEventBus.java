// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.LiveEventBus, get().with(key) API): one lifecycle-bound event channel per key on androidx LiveData.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<Object>> channels = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    /** The channel for key; every call with the same key gives the same channel, whatever the type. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Observable<>();
            channels.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * One channel. A value posted reaches the observers registered before it, once their owner is
     * at least started; an observer never gets values posted before it was registered.
     */
    public static final class Observable<T> {
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        /** Values set so far; read and written on the main thread only. */
        private int version;
        private final LinkedList<T> queue = new LinkedList<>();
        private boolean dispatching;

        Observable() {
        }

        /** Posts value from any thread. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setNow(value);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> setNow(value));
            }
        }

        /** Posts value after delay milliseconds. */
        public void postDelay(T value, long delay) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> setNow(value), delay);
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            final int registeredAt = version;
            liveData.observe(owner, value -> {
                if (version > registeredAt) {
                    observer.onChanged(value);
                }
            });
        }

        /** Sets the values one after another, so a post made by an observer doesn't cut off the one being delivered. */
        private void setNow(T value) {
            queue.add(value);
            if (dispatching) {
                return;
            }
            dispatching = true;
            try {
                while (!queue.isEmpty()) {
                    T next = queue.removeFirst();
                    version++;
                    liveData.setValue(next);
                }
            } finally {
                dispatching = false;
            }
        }
    }
}
