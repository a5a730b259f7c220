package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the store's server stand-in, then main under Robolectric through
 * to the screen it leads to. Saves target/splash.png and target/screen.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        server.StoreServer.start();
        AppHost host = AppHost.launch();
        // waitFor results are not asserted here, so a timeout still goes on to the screenshot.
        host.waitFor(() -> host.top() instanceof main && main.mostCurrent._lblname.getText().length() > 0, 20000);
        System.out.println("splash: " + host.screenshot("splash") + " " + host.texts());
        host.waitFor(() -> !(host.top() instanceof main), 30000);
        // A condition that is never true makes this a fixed 3 s pause.
        host.waitFor(() -> false, 3000); // the screen's data and images arrive
        System.out.println("screen " + host.top().getClass().getSimpleName() + ": " + host.screenshot("screen") + " " + host.texts());
    }
}
