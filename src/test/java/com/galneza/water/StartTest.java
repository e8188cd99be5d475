/*
 * Tests of the launch path through StartActivity. On a first launch the agreement popup must show;
 * accepting it leads to the login screen, and logging in stores a token and opens the main screen.
 * A second launch in the same test must skip the agreement and go straight to the main screen.
 * Other tests preset local flags and break Index/show, or give it a refusal, an empty version or a
 * rejected token, to show that the start screen still moves on, or shows a dialog and stays.
 */
package com.galneza.water;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.dialog.AgreementDialog;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: StartActivity, the first-launch agreement, the login, the main screen. */
public class StartTest extends AppTest {

    @After
    public void clearServer() {
        // Forced replies from one test must not answer calls in the next.
        server.clearForcedReplies();
    }

    private static StartActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(start);
        return start;
    }

    /**
     * Only peeks at the started activity, leaving it queued, so a later follow can still take it.
     */
    private static void waitForNextScreen(StartActivity start) {
        waitFor("the next screen", () -> shadowOf(start).peekNextStartedActivity() != null);
    }

    @Test
    public void firstLaunchAgreesLogsInAndReachesTheMainScreen_laterLaunchGoesStraightThere() {
        StartActivity start = launch();
        idleFor(1000);
        // The latest popup is taken after a second of idling and must be the shown agreement.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the agreement dialog shows on a first launch", agreement);
        assertTrue(agreement.isShowing());
        System.out.println("[dialog] " + texts(agreement.getContentView()));
        click(agreement.getContentView().findViewById(R.id.btn_bind));

        waitForNextScreen(start);
        LoginActivity login = follow(start, LoginActivity.class);
        print(login);
        ((EditText) login.findViewById(R.id.et_name)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_code)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_iv_select));
        click(login.findViewById(R.id.btn_login));
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // A successful login must have stored a non-empty token.
        assertFalse(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());

        MainNew2Activity main = follow(login, MainNew2Activity.class);
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        print(main);

        // Same test, same stored state: the accepted agreement and the token from the login must
        // send this launch straight to the main screen.
        StartActivity again = launch();
        idleFor(1000);
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup may still be the first launch's dialog, so the test only fails when an
        // AgreementDialog is actually showing.
        assertFalse("no agreement on a later launch", latest instanceof AgreementDialog && latest.isShowing());
        waitForNextScreen(again);
        follow(again, MainNew2Activity.class);
    }

    @Test
    public void networkFailureGoesOnToTheNextScreen() {
        // Presets the first-launch flag so these launches take the path that goes on to the next
        // screen without the agreement step.
        MmkvUtil.putBoolean("oneAppFirst", true);
        server.failHttp("Index/show");
        StartActivity start = launch();
        waitForNextScreen(start);
        follow(start, MainNew2Activity.class);
    }

    @Test
    public void nonSuccessFromShowGoesOnToTheNextScreen() {
        MmkvUtil.putBoolean("oneAppFirst", true);
        server.forceReply("Index/show", 0, "closed");
        StartActivity start = launch();
        waitForNextScreen(start);
        follow(start, MainNew2Activity.class);
    }

    @Test
    public void emptyServerVersionGoesOnToTheNextScreen() {
        MmkvUtil.putBoolean("oneAppFirst", true);
        // An empty pingtaiVersion must not stop the start; the value is set back to "0" in finally
        // so other tests see the usual one.
        server.setShow("pingtaiVersion", "");
        try {
            StartActivity start = launch();
            waitForNextScreen(start);
            follow(start, MainNew2Activity.class);
        } finally {
            server.setShow("pingtaiVersion", "0");
        }
    }

    @Test
    public void rejectedTokenShowsItsMessage() {
        MmkvUtil.putBoolean("oneAppFirst", true);
        MmkvUtil.putString("newShop", "is");
        // With these flags and a token the server rejects, the start must show a dialog with a
        // message and start nothing.
        MmkvUtil.putString(Constants.TOKEN_KEY, "expired-token");
        StartActivity start = launch();
        waitFor("the token answer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().length() > 0);
        assertNull(shadowOf(start).peekNextStartedActivity());
    }
}
