// Stand-in for JiaoZiVideoPlayer's cn.jzvd.Jzvd: a plain video view that keeps its source and play state; nothing is decoded here.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_PAUSE = 2;

    /** The player that was started last; the static calls act on it. */
    static Jzvd current;

    String url;
    String title;
    int state = STATE_NORMAL;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video to play and its title; the player goes back to its idle state. */
    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        state = STATE_NORMAL;
    }

    /** Starts playing the set video (this player becomes the current one; any other is released). */
    public void 飍馫淼灥() {
        if (url == null) {
            return;
        }
        if (current != null && current != this) {
            current.state = STATE_NORMAL;
        }
        current = this;
        // Only the state changes; no media is prepared or played, unlike the library.
        state = STATE_PLAYING;
    }

    /** A back press for the player; there is no full screen here, so it never takes it. */
    public static boolean backPress() {
        // Always false here; the library leaves full screen and returns true when a player is in
        // it.
        return false;
    }

    /** Releases every player (the current one goes back to idle). */
    public static void 飝麤龘譶鱻() {
        if (current != null) {
            current.state = STATE_NORMAL;
            current = null;
        }
    }

    /** Pauses the current player when the screen is paused. */
    public static void 馫朤() {
        if (current != null && current.state == STATE_PLAYING) {
            current.state = STATE_PAUSE;
        }
    }

    /** Resumes the current player paused by 馫朤(). */
    public static void 麤龘鱻馫飝灥() {
        if (current != null && current.state == STATE_PAUSE) {
            current.state = STATE_PLAYING;
        }
    }
}
