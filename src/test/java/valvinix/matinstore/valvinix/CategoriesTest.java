/*
 * Walks the catalogue from the search screen's categories button to a main group, then one of its
 * sub-groups, then that sub-group's product list. At each screen it checks that the expected names
 * appear and that names from elsewhere do not.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.Catalogue.shows;
import static valvinix.matinstore.valvinix.Catalogue.tap;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CategoriesTest {
    @Test
    public void mainGroupThenSubGroupThenItsProducts() {
        AppHost host = Catalogue.start();
        Catalogue.openSearch(host);
        tap(host, "دسته ها");
        // Waits on both the screen type and a group name, because the screen can be on top before
        // its groups are shown.
        assertTrue(host.waitFor(() -> host.top() instanceof act_showmaindastebandi && shows(host, "نوشیدنی"), 10000));
        assertTrue(shows(host, "مواد غذایی") && shows(host, "بهداشتی و شوینده"));
        tap(host, "نوشیدنی");
        assertTrue(host.waitFor(() -> host.top() instanceof act_dastebandi && shows(host, "آبمیوه"), 10000));
        assertTrue(shows(host, "چای و قهوه"));
        assertFalse(shows(host, "روغن"));
        tap(host, "آبمیوه");
        assertTrue(host.waitFor(() -> host.top() instanceof act_listkaladefault && shows(host, "آب انار ۱ لیتری"), 20000));
        assertTrue(shows(host, "آبمیوه پرتقال ۱ لیتری"));
        assertFalse(shows(host, "چای سیاه ۵۰۰ گرمی"));
        // The exact count of two rules out extra rows, which shows would miss because it only
        // checks that a name is present.
        assertEquals(2, act_listkaladefault.mostCurrent._listkala.getSize());
    }
}
