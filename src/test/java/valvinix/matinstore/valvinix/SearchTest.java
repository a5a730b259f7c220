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

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی";

    private static int size() {
        return act_search.mostCurrent._listkala.getSize();
    }

    private static boolean waiting() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void typedSearchSwitchesPicturesAndPaging() {
        AppHost host = Catalogue.start();
        openSearch(host);
        // the whole catalogue, one page; scrolling to its end asks for the next, which is empty
        assertTrue(host.waitFor(() -> size() == 12, 10000));
        // a next page the server refuses is asked for again when the last row shows again
        int refused = StoreServer.refused.get();
        String key = mcode._s.ApiKey;
        mcode._s.ApiKey = "another-key";
        assertTrue(host.waitFor(() -> {
            act_search.mostCurrent._hlv.getObject().scrollTo(0, 1000000);
            return StoreServer.refused.get() > refused;
        }, 15000));
        assertTrue(host.waitFor(() -> !waiting(), 5000));
        assertEquals(1, act_search._pageid);
        mcode._s.ApiKey = key;
        act_search.mostCurrent._hlv.notifyDataSetChanged();
        assertTrue(host.waitFor(() -> {
            act_search.mostCurrent._hlv.getObject().scrollTo(0, 1000000);
            return act_search._endoflist;
        }, 15000));
        assertTrue(act_search._pageid >= 2);
        assertEquals(12, size());
        act_search.mostCurrent._txtsearch.setText("چای");
        assertTrue(host.waitFor(() -> size() == 1 && shows(host, "چای سیاه ۵۰۰ گرمی"), 10000));
        act_search.mostCurrent._txtsearch.setText("");
        assertTrue(host.waitFor(() -> size() == 12, 10000));
        // in stock: not the lentils nor the coffee; and discounted: five of those
        act_search.mostCurrent._swmojod.getObject().performClick();
        assertTrue(host.waitFor(() -> size() == 10, 10000));
        act_search.mostCurrent._swtakhfif.getObject().performClick();
        assertTrue(host.waitFor(() -> size() == 5 && shows(host, RICE), 10000));
        // pictures: the rows are made again with the large picture
        int plain = row(host, RICE).getLayoutParams().height;
        act_search.mostCurrent._swpic.getObject().performClick();
        assertTrue(host.waitFor(() -> shows(host, RICE) && row(host, RICE).getLayoutParams().height > plain, 10000));
        assertEquals(5, size());
    }
}
