package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartupChainTest {
    private static int count(String table) {
        return Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM " + table));
    }

    @Test
    public void startUpDataAndCatalogueAreStoredAndHomeOpens() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && count("TblKala") > 0, 30000));
        assertEquals(mcode._s.Version, mycode._getsetting(main.processBA, "data.dat", "fldVersion", ""));
        assertTrue(mcode._listsgoroohkala.getSize() > 0);
        assertTrue(mcode._listmaingoroohkala.getSize() > 0);
        assertTrue(mycode._readobject(main.processBA, "GrooKala").getSize() > 0);
        mcode._load_setting(main.processBA);
        assertEquals("100000", mcode._saghfforoosh);
        assertTrue(main.mostCurrent == null || main.mostCurrent.isFinishing());
    }
}
