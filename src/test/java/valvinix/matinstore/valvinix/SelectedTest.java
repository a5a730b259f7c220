/*
 * Checks the selected-products screen. The service call that the home makes is queued, and the
 * test waits until five products are loaded. The screen is then opened from the search screen's
 * menu, and one piece of the oil is added with the row's plus. Finally the list is filtered by
 * name, and the count must stay.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.keywords.Common;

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
public class SelectedTest {
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی", OIL = "روغن آفتابگردان ۱.۵ لیتری";

    @Test
    public void theSelectedProductsTheNameFilterAndTheCart() throws Exception {
        AppHost host = Catalogue.start();
        // the selected products, as the home's row of them asks the server
        Common.CallSubDelayed(main.processBA, service_conection.getObject(), "GetSelectedArticles");
        // IsInitialized is checked first because the list has no size before the answer arrives.
        assertTrue(host.waitFor(() -> mcode._listkalamontakhab.IsInitialized() && mcode._listkalamontakhab.getSize() == 5, 15000));
        openSearch(host);
        menuRow(host, act_search.mostCurrent._top, "کالاهای منتخب");
        assertTrue(host.waitFor(() -> host.top() instanceof act_listkalamontakhab && shows(host, RICE) && shows(host, OIL), 10000));
        assertEquals("کالاهای منتخب", act_listkalamontakhab.mostCurrent._top._lbl_title.getText());
        assertEquals(5, act_listkalamontakhab.mostCurrent._listkala.getSize());
        tapInRow(host, OIL, PLUS);
        assertTrue(host.waitFor(() -> "1".equals(act_listkalamontakhab.mostCurrent._top._lbl_vsabad.getText()), 5000));
        // Adding 0 makes SQLite compare the piece count as a number, whether it is stored as text
        // or as an integer.
        assertEquals(1, rows("TblSabad", "FldC_Kala = '1002001' AND FldTedadJoz + 0 = 1"));
        act_listkalamontakhab.mostCurrent._txtsearch.setText("روغن");
        assertTrue(host.waitFor(() -> act_listkalamontakhab.mostCurrent._listkala.getSize() == 1 && !shows(host, RICE), 5000));
        // The oil row that is left after filtering still shows the piece added before.
        assertEquals("1", textInRow(host, OIL, PIECES));
    }
}
