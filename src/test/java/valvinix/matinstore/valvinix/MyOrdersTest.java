package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyOrdersTest {
    @Test
    public void myOrdersShowsTheUsersOrdersNewestFirst() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        String older = Shop.order(2, 1850000, 0, 0);
        String newer = Shop.order(1, 85000, 0, 0);
        Shop.home(host, "_button3_click");
        assertTrue(host.waitFor(() -> host.top() instanceof act_mysefaresh && host.texts().contains(older), 20000));
        List<String> t = host.texts();
        assertTrue(t.indexOf(newer) < t.indexOf(older));
        assertTrue(t.contains("3,700,000"));
        assertTrue(t.contains("85,000"));
        assertEquals(2, t.stream().filter("درحال بررسی"::equals).count());
        assertEquals(2, t.stream().filter("مرجوع کردن"::equals).count());
        // the server's date 2026-12-12T.. shown in the Persian calendar as 1405-9-21
        assertTrue(t.stream().anyMatch(s -> s.matches("14\\d\\d-\\d\\d?-\\d\\d?")));
    }
}
