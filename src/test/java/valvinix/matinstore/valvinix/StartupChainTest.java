/*
 * Checks the start-up chain against the store server running in this process. The start-up data
 * and catalogue must be stored and home must open. The checks cover the version saved in data.dat,
 * the product-group lists in memory and as a stored object, the sale ceiling loaded from settings,
 * and that main has closed. Afterwards the test calls _loadgetarticle directly with two hand-made
 * products to show that out-of-stock products are dropped when the store hides them.
 */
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
    /**
     * The table name is pasted straight into the SQL, so a WHERE clause can follow it. The single
     * count result is parsed as an int.
     */
    private static int count(String table) {
        return Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM " + table));
    }

    @Test
    public void startUpDataAndCatalogueAreStoredAndHomeOpens() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // The wait needs both home on top and at least one product row, since home can open before
        // the catalogue is stored.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && count("TblKala") > 0, 30000));
        assertEquals(mcode._s.Version, mycode._getsetting(main.processBA, "data.dat", "fldVersion", ""));
        assertTrue(mcode._listsgoroohkala.getSize() > 0);
        assertTrue(mcode._listmaingoroohkala.getSize() > 0);
        assertTrue(mycode._readobject(main.processBA, "GrooKala").getSize() > 0);
        mcode._load_setting(main.processBA);
        assertEquals("100000", mcode._saghfforoosh);
        // main is either gone or finishing, so the splash does not stay under home.
        assertTrue(main.mostCurrent == null || main.mostCurrent.isFinishing());
        // the store shows products out of stock (whideBmande false): they stay in the catalogue
        assertTrue(count("TblKala WHERE fldMande <= 0") > 0);
        // when it hides them and sells no more than the stock, they are left out
        mcode._whidebmande = true;
        mcode._forooshbishazmojoodi = "0";
        // With hiding on and selling beyond stock set to "0", product 1001001 (stock 0) is dropped
        // and 1001002 (stock 5) is kept. The group_concat then gives just "1001002", so this load
        // replaces the catalogue stored at start-up.
        service_conection._loadgetarticle(list(product("1001001", 0), product("1001002", 5)));
        assertEquals("1001002", mcode._sql1.ExecQuerySingleResult("SELECT group_concat(fldC_Kala) FROM TblKala"));
    }

    /**
     * The map carries the code and the stock under the key names the loader reads.
     */
    private static java.util.Map<Object, Object> product(String code, int stock) {
        java.util.Map<Object, Object> m = new java.util.LinkedHashMap<>();
        m.put("fldC_Kala", code);
        m.put("fldMande", stock);
        return m;
    }

    @SafeVarargs
    private static anywheresoftware.b4a.objects.collections.List list(java.util.Map<Object, Object>... items) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        // The B4A List must be initialized before Add.
        l.Initialize();
        for (java.util.Map<Object, Object> m : items)
            l.Add(m);
        return l;
    }
}
