package valvinix.matinstore.valvinix;

import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A registered user sends a comment with a rating; a short text or a guest gets the code's message. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowKalaCommentTest {
    @Test
    public void registeredUserSendsACommentAndThePageShowsIt() throws Exception {
        AppHost host = ShowKalaPageTest.start();
        act_showkala page = ShowKalaPageTest.open(host, "1001001");
        assertEquals(2, page._pnlcomments.getNumberOfViews());
        cls_showkala5 form = page._kala5;
        form._txtcomments.setText("خو");
        form._btnsend.getObject().performClick();
        assertEquals("لطفا یک متن مناسب جهت ارسال وارد کنید", ShadowToast.getTextOfLatestToast());
        form._txtcomments.setText("بسته‌بندی سالم رسید");
        form._btnsend.getObject().performClick();
        assertEquals("جهت ارسال نظر باید ثبت نام کنید!", ShadowToast.getTextOfLatestToast());
        // signed up: TblSetting as the sign-up leaves it, read as the home screen reads it
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldMob = '09121234567', FldName = 'سارا', FldRegister = 'Register'");
        mcode._getsetting(main.processBA);
        form._ratingbar1.setRating(4);
        form._btnsend.getObject().performClick();
        assertTrue(host.waitFor(() -> page._pnlcomments.getNumberOfViews() == 3, 20000));
        List<String> texts = host.texts();
        assertTrue(texts.contains("بسته‌بندی سالم رسید"));
        assertTrue(texts.contains("سارا"));
        // the newest card comes first, with the rating sent
        List<RatingBar> stars = ShowKalaPageTest.views(page._pnlcomments.getObject(), RatingBar.class);
        assertEquals(4f, stars.get(0).getRating(), 0);
    }
}
