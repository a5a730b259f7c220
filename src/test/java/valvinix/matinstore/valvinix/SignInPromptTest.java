package valvinix.matinstore.valvinix;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The answer for each prompt is set before the click that raises it, so the dialog is answered as
 * it opens.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignInPromptTest {
    @Test
    public void aGuestsCartAsksToSignInAndItsButtonOpensSignIn() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // Waits up to 30 s for home to be filled before its top panel is read.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && act_home.mostCurrent._filled, 30000));
        cls_top_panel top = act_home.mostCurrent._top;
        // the cancel button leaves the guest where they are
        host.answerDialog(DialogInterface.BUTTON_NEUTRAL);
        top._button1.getObject().performClick();
        // Lets posted work run, so a wrongly started sign-in screen would be seen by the check
        // below.
        host.step();
        assertFalse(host.wasStarted(act_regmobile.class));
        // the sign-in button opens the sign-in screen
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        top._button1.getObject().performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_regmobile, 10000));
    }
}
