package valvinix.matinstore.valvinix;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.Catalogue.*;

/**
 * A group's list: its pages, the in-stock and discounted switches, and text search.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GroupListTest {
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی", LENTILS = "عدس ۹۰۰ گرمی";

    /**
     * True only when the list holds exactly these products and each one is shown. The size check
     * rules out extra rows.
     */
    private static boolean showsOnly(AppHost host, String... products) {
        if (act_listkaladefault.mostCurrent._listkala.getSize() != products.length)
            return false;
        for (String p : products)
            if (!shows(host, p))
                return false;
        return true;
    }

    /**
     * True while the latest dialog, the wait dialog during a search, is showing.
     */
    private static boolean waiting() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void pagesSwitchesAndTextSearchOfAGroup() {
        AppHost host = Catalogue.start();
        openGroup(host, "مواد غذایی", "برنج و حبوبات");
        assertTrue(host.waitFor(() -> showsOnly(host, RICE, LENTILS), 10000));
        assertEquals("برنج و حبوبات", act_listkaladefault.mostCurrent._top._lbl_title.getText());
        // showing the last row asked for page 2, which is empty: the end of the list
        assertTrue(host.waitFor(() -> act_listkaladefault._endoflist, 10000));
        // At least 2, since the empty page is the one that ended the list.
        assertTrue(act_listkaladefault._pageid >= 2);
        assertTrue(showsOnly(host, RICE, LENTILS));
        // in stock only: the lentils have none
        act_listkaladefault.mostCurrent._swmojod.getObject().performClick();
        assertTrue(host.waitFor(() -> showsOnly(host, RICE), 10000));
        // Each switch is clicked again to turn it off, and the full list must come back.
        act_listkaladefault.mostCurrent._swmojod.getObject().performClick();
        assertTrue(host.waitFor(() -> showsOnly(host, RICE, LENTILS), 10000));
        // discounted only: the rice is
        act_listkaladefault.mostCurrent._swtakhfif.getObject().performClick();
        assertTrue(host.waitFor(() -> showsOnly(host, RICE), 10000));
        act_listkaladefault.mostCurrent._swtakhfif.getObject().performClick();
        assertTrue(host.waitFor(() -> showsOnly(host, RICE, LENTILS), 10000));
        // a typed text is searched once typing stops
        act_listkaladefault.mostCurrent._txtsearch.setText("عدس");
        // The wait covers the pause before the typed text is searched.
        assertTrue(host.waitFor(() -> showsOnly(host, LENTILS), 10000));
        // a search the server refuses frees the screen
        int refused = StoreServer.refused.get();
        // A key the server does not accept makes it refuse the search.
        mcode._s.ApiKey = "another-key";
        act_listkaladefault.mostCurrent._txtsearch.setText("برنج");
        assertTrue(host.waitFor(() -> StoreServer.refused.get() > refused, 10000));
        assertTrue("the wait dialog is hidden once the search failed", host.waitFor(() -> !waiting(), 5000));
    }
}
