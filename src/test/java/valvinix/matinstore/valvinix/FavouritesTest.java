/*
 * Checks the favourite-products list of a signed-in customer: the two products from that
 * customer's past orders, with the most ordered first, and the name box filtering them down to
 * one.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.Catalogue.*;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FavouritesTest {
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی", OIL = "روغن آفتابگردان ۱.۵ لیتری";

    @Test
    public void theProductsTheCustomerOrderedMostAndTheNameFilter() throws Exception {
        AppHost host = Catalogue.start();
        // a signed-in customer whose past orders the server keeps
        mcode._saveupdate(main.processBA, "UPDATE TblSetting SET FldMob = '09120000001', FldRegister = 'Register'");
        mcode._load_setting(main.processBA);
        openSearch(host);
        menuRow(host, act_search.mostCurrent._top, "کالاهای محبوب");
        // Waits for the count and both names together, because rows can arrive after the screen is
        // on top.
        assertTrue(host.waitFor(() -> host.top() instanceof act_listkalamahboob
                && act_listkalamahboob.mostCurrent._listkala.getSize() == 2 && shows(host, RICE) && shows(host, OIL), 20000));
        // ordered twice, first
        assertEquals("1001001", ((mcode._adapterlistkalamahboob) act_listkalamahboob.mostCurrent._listkala.Get(0)).fldC_Kala);
        act_listkalamahboob.mostCurrent._txtsearch.setText("روغن");
        assertTrue(host.waitFor(() -> act_listkalamahboob.mostCurrent._listkala.getSize() == 1 && shows(host, OIL), 5000));
        // Checks that the rice is gone, not just that the oil is present.
        assertFalse(shows(host, RICE));
    }
}
