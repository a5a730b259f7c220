package valvinix.matinstore.valvinix;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// text is measured for real, so a card's height follows its text
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketListTest {
    private static final String ANSWER = "سفارش شما امروز ارسال می شود.";
    private static final String LONG = "سفارش دیروز من هنوز نرسیده است. لطفا بررسی کنید که ارسال شده یا نه، "
            + "و اگر ارسال شده کد رهگیری را برای من بفرستید. با تشکر از شما و همکاران پشتیبانی فروشگاه";
    private static final String IMAGE = "https://api.store-host.example/images/ticket2.png";

    @Test
    public void ticketsShowTheirAnswerAndReadingOneMarksItOnTheServer() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        // ticket 1: answered, not read; ticket 2: read, with no answer and a picture
        Shop.post("/api/Store/SendTicket", "phoneNumber", Shop.MOBILE, "fldOnvan", "پیگیری سفارش", "fldOlaviat", "عادی", "fldTozihat", LONG);
        Shop.post("/api/Store/SendTicket", "phoneNumber", Shop.MOBILE, "fldOnvan", "عکس کالا", "fldOlaviat", "عادی", "fldTozihat", "خراب");
        // the store answers ticket 1 on the server
        AppHost.serverSql("UPDATE TblTicket SET fldAnswer = '" + ANSWER + "' WHERE fldOnvan = 'پیگیری سفارش'");
        AppHost.serverSql("UPDATE TblTicket SET fldVaziat = '2', fldAtachImg = '" + IMAGE + "' WHERE fldOnvan = 'عکس کالا'");
        // Calls the click handler directly instead of tapping the button.
        Shop.frame(host)._button4_click();
        assertTrue(host.waitFor(() -> host.top() instanceof act_ticketlist && host.texts().contains("پیگیری سفارش"), 20000));
        assertTrue(host.texts().contains("پاسخ :" + ANSWER));
        assertTrue(host.texts().contains("شرح :" + LONG));
        // Only ticket 1 counts as unread: it has an answer and is not yet read, while ticket 2 is
        // already read.
        assertEquals(1, mcode._ticket_count);
        View first = card(host, "پیگیری سفارش"), second = card(host, "عکس کالا");
        // The long description makes the first card taller; the message shows both heights if it
        // is not.
        assertTrue(first.getHeight() + " " + second.getHeight(), first.getHeight() > second.getHeight());
        // Each card sits in a parent 10 dip taller than the card itself.
        assertEquals(((View) first.getParent()).getHeight(), first.getHeight() + anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
        // the read ticket with no answer sends nothing
        second.performClick();
        // the answered one is marked read on the server
        first.performClick();
        assertTrue(host.waitFor(() -> mcode._ticket_count == 0, 20000));
        assertEquals("[{\"fldVaziat\":\"2\"}]", AppHost.serverSql("SELECT fldVaziat FROM TblTicket WHERE fldOnvan = 'پیگیری سفارش'"));
        assertEquals(View.GONE, Shop.frame(host)._lblv_tickets.getObject().getVisibility());
        assertTrue(host.waitFor(() -> host.texts().contains("\uf2b6") && !host.texts().contains("\uf0e0"), 20000));
        // a second tap on the read ticket sends nothing
        assertTrue(host.waitFor(() -> httputils2service._taskidtojob.getSize() == 0, 20000));
        int jobs = httputils2service._taskcounter;
        card(host, "پیگیری سفارش").performClick();
        host.step();
        assertEquals(jobs, httputils2service._taskcounter);
        // the picture of ticket 2
        host.tap("پیوست");
        assertTrue(host.waitFor(() -> host.top() instanceof act_ticket_image
                && ((ImageView) act_ticket_image.mostCurrent._img.getObject()).getDrawable() != null, 20000));
        assertEquals(IMAGE, act_ticket_image._link);
    }

    /** The card (pnl_bk) whose subject is `subject`. */
    private static View card(AppHost host, String subject) {
        // The subject label's grandparent is the card.
        return (View) host.view(subject).getParent().getParent();
    }
}
