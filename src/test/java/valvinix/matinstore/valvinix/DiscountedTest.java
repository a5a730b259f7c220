/*
 * Opens the discounted-products list through the search screen's side menu and checks its text
 * search in three cases: a term with one discounted match, a term with none, and a search the
 * server refuses. Each case must end with the wait dialog hidden.
 */
package valvinix.matinstore.valvinix;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.Catalogue.*;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DiscountedTest {
    /**
     * True while the latest dialog Robolectric recorded is still showing; null means no dialog has
     * been shown.
     */
    private static boolean waiting() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void searchAmongDiscountedProductsThenTheScreenIsFree() throws Exception {
        AppHost host = Catalogue.start();
        openSearch(host);
        menuRow(host, act_search.mostCurrent._top, "کالاهای تخفیف دار");
        assertTrue(host.waitFor(() -> host.top() instanceof act_listkalastakhfifdar, 10000));
        // of the two oils only the sunflower oil has a discount
        act_listkalastakhfifdar.mostCurrent._txtsearch.setText("روغن");
        assertTrue(host.waitFor(() -> act_listkalastakhfifdar.mostCurrent._listkala.getSize() == 1
                && shows(host, "روغن آفتابگردان ۱.۵ لیتری"), 15000));
        // One more step runs any queued work, such as hiding the dialog, before the check.
        host.step();
        assertFalse("the wait dialog is hidden once the results are shown", waiting());
        act_listkalastakhfifdar.mostCurrent._txtsearch.setText("زیتون");
        // With no match the screen shows a toast and leaves the list empty.
        assertTrue(host.waitFor(() -> "کالایی یافت نشد".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, act_listkalastakhfifdar.mostCurrent._listkala.getSize());
        assertFalse(waiting());
        // a search the server refuses frees the screen too
        int refused = StoreServer.refused.get();
        mcode._s.ApiKey = "another-key";
        act_listkalastakhfifdar.mostCurrent._txtsearch.setText("روغن");
        assertTrue(host.waitFor(() -> StoreServer.refused.get() > refused, 15000));
        // Uses waitFor because the dialog may be hidden only after the failure is handled.
        assertTrue("the wait dialog is hidden once the search failed", host.waitFor(() -> !waiting(), 5000));
    }
}
