/*
 * Opens product 1001001 through ShowKalaPageTest's helpers, clicks the full-screen text in the
 * product header panel and waits for act_imageslideshow to come to the top. It then checks that
 * the window has the full-screen flag, that the slideshow pager holds two pages with one image
 * view each, and that two quick taps on the first image scale it above 1.
 */
package valvinix.matinstore.valvinix;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The header's full-screen button shows the product's images, one zoomable page each. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ImageSlideShowTest {
    /**
     * Sends a down and an up at the same point (40, 40), the up 50 ms after the down, so the view
     * gets one short tap; both events carry the same down time.
     */
    private static void tap(View v, long at) {
        v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 40, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 40, 40, 0));
    }

    @Test
    public void fullScreenButtonShowsOneZoomablePagePerImage() throws Exception {
        AppHost host = ShowKalaPageTest.start();
        act_showkala page = ShowKalaPageTest.open(host, "1001001");
        for (TextView t : ShowKalaPageTest.views(page._kala1._pnl_bk.getObject(), TextView.class))
            if (t.getText().toString().equals("تمام صفحه"))
                t.performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_imageslideshow, 20000));
        assertTrue((host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        asviewpager pager = act_imageslideshow.mostCurrent._asviewpager1;
        assertEquals(2, pager._pages.getSize());
        List<ImageView> images = ShowKalaPageTest.views((View) pager._getbase().getObject(), ImageView.class);
        assertEquals(2, images.size());
        // a double tap zooms the page's image in
        long t = SystemClock.uptimeMillis();
        // The second tap starts 120 ms after the first, so the pair reaches the image as a double
        // tap rather than two separate taps.
        tap(images.get(0), t);
        tap(images.get(0), t + 120);
        assertTrue(images.get(0).getScaleX() > 1);
    }
}
