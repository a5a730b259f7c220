/*
 * Checks two store calls against the in-process server. The article search call rewrites the local
 * product table and reports the count in a toast. The selected-articles call replaces mcode's
 * selected list with the server's rows, in the server's order, and saves the same list to
 * montakhab. Server counts are read back through the server helper, so the expected values come
 * from the server's own data.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.LegacyCallsTest.asked;
import static valvinix.matinstore.valvinix.LegacyCallsTest.idle;
import static valvinix.matinstore.valvinix.SignUpTest.server;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ArticleCallsTest {
    @Test
    public void theCatalogueIsRewrittenForTheSearchAndTheSelectedProductsAreKept() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // Waits for the initial sync, so the later count change comes only from the calls under
        // test.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home
                && !"0".equals(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala")), 30000));
        String products = server("SELECT count(*) FROM TblKala");
        // With the table emptied, the count afterwards can only come from the rewrite.
        mcode._sql1.ExecNonQuery("DELETE FROM TblKala");
        // Clears earlier toasts, so the latest one belongs to this call.
        ShadowToast.reset();
        service_conection._getarticlesearch();
        assertTrue(asked(act_search.class));
        assertEquals(products, mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala"));
        assertEquals("کالاها دریافت شد - " + products, ShadowToast.getTextOfLatestToast());
        // the selected products: kept in the list and in montakhab.dat, in the server's order
        List before = mcode._listkalamontakhab;
        service_conection._getselectedarticles();
        assertTrue(idle(() -> mcode._listkalamontakhab != before));
        assertEquals(server("SELECT count(*) FROM TblSelected"), String.valueOf(mcode._listkalamontakhab.getSize()));
        // Row 0 must be the server's first product by fldOrder.
        assertEquals(server("SELECT fldC_Kala FROM TblSelected ORDER BY fldOrder LIMIT 1"),
                ((mcode._adapterlistkala) mcode._listkalamontakhab.Get(0)).FldC_Kala);
        // The saved object holds as many products as the list in memory.
        assertEquals(mcode._listkalamontakhab.getSize(), mycode._readobject(main.processBA, "montakhab").getSize());
    }
}
