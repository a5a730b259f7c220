package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvinix.matinstore.valvinix.SignUpTest.frame;

/**
 * Changing the branch from the side menu stores the tapped branch and starts main again.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChangeBranchTest {
    @Test
    public void theMenuListsTheBranchesAndATapStoresOneAndStartsAgain() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> frame(host) != null, 30000));
        frame(host)._btn_menu.getObject().performClick();
        host.tap("تغییر شعبه");
        // the branches come from the legacy GetShobe call
        String west = "شعبه غرب\nتهران، شهرک غرب، بلوار فرحزادی، پلاک ۵\n02187654321";
        assertTrue(host.waitFor(() -> host.top() instanceof act_selectshobe && host.texts().contains(west), 10000));
        assertTrue(host.texts().contains("شعبه مرکزی\nتهران، خیابان آزادی، پلاک ۱۰\n02112345678"));
        host.tap(west);
        // The tapped branch's code is written to TblSetting.
        assertEquals("104002", mcode._sql1.ExecQuerySingleResult("SELECT FldC_Shobe FROM TblSetting"));
        // main starts again (it may hand on to the home within its own start, so its intent is checked)
        assertEquals(main.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        // The frame shows again once main has run its start.
        assertTrue(host.waitFor(() -> frame(host) != null, 30000));
    }
}
