// Stand-in for ButterKnife (butterknife.internal.DebouncingOnClickListener): a click listener that drops further clicks until the main thread has run once after the last one.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /** While a message of this kind waits in the main queue, clicks are dropped. */
    private static final int ENABLE_AGAIN = 1;

    private static Handler main;

    @Override
    public final void onClick(View v) {
        Handler handler = mainHandler();
        if (!handler.hasMessages(ENABLE_AGAIN)) {
            handler.sendEmptyMessage(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);

    private static synchronized Handler mainHandler() {
        // Unlike the library, which makes its main-thread handler once, this stub makes a new one
        // whenever the main looper has changed.
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
