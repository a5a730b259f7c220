/*
 * Follows three links from the home screen: the messages label opens act_notif, and the side
 * menu's rules and about entries open act_qavanin and act_tamas. Each screen is checked for its
 * title and body text, and the messages must be listed newest first. Each back button must return
 * to act_home before the next menu is opened.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import server.StoreServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NotifRulesAboutTest {
    @Test
    public void notificationsNewestFirstThenTheRulesAndAbout() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // Waiting for _filled as well as act_home makes sure the home has loaded before its
        // messages label is tapped.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && act_home.mostCurrent._filled, 30000));
        host.tapText("پیامها");
        assertTrue(host.waitFor(() -> host.top() instanceof act_notif, 10000));
        List<String> t = host.texts();
        assertTrue(t.toString(), t.contains("پیام ها") && t.contains("تخفیف روغن و آبمیوه تا پایان هفته ادامه دارد.")
                && t.contains("1403/02/05 12:30"));
        // Newest first shows as rising positions in the on-screen text list: free shipping, then
        // the special discount, then the welcome.
        assertTrue(t.indexOf("ارسال رایگان") < t.indexOf("تخفیف ویژه") && t.indexOf("تخفیف ویژه") < t.indexOf("خوش آمدید"));
        host.tapText("بازگشت");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));

        act_home.mostCurrent._top._btn_menu.getObject().performClick();
        // One step after the click lets the menu open, and the entry is then searched for only
        // inside _pnlmenu, so the tap hits the menu item and not matching text elsewhere on the
        // screen.
        host.step();
        host.tapText(act_home.mostCurrent._top._pnlmenu.getObject(), "قوانین");
        assertTrue(host.waitFor(() -> host.top() instanceof act_qavanin, 10000));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("قوانین",
                "سفارش‌ها پس از تایید فروشگاه ارسال می‌شوند. کالای سالم تا ۷ روز پس از تحویل قابل مرجوع کردن است. قیمت‌ها به تومان است.")));
        host.tapText("بازگشت");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));

        act_home.mostCurrent._top._btn_menu.getObject().performClick();
        host.step();
        host.tapText(act_home.mostCurrent._top._pnlmenu.getObject(), "درباره ما");
        assertTrue(host.waitFor(() -> host.top() instanceof act_tamas, 10000));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("درباره ما",
                "فروشگاه ما از سال ۱۳۹۵ کالاهای اساسی خانه را با بهترین قیمت به دست شما می‌رساند. تلفن پشتیبانی: ۰۲۱۱۲۳۴۵۶۷۸")));
    }
}
