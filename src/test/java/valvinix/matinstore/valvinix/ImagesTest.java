package valvinix.matinstore.valvinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import server.StoreServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each step needs the store's server, and the image views hang on the home screen, so the app is
 * launched first.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
// real decoding, so images can be compared
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    private static final String IMAGES = "https://api.store-host.example/images/";

    @Test
    public void productImagesComeFromTheServerAndTheDownloaderCachesThem() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && host.texts().contains("عدس ۹۰۰ گرمی"), 30000));
        // a tile on the home shows its product's image from the server
        ImageView tile = imageBeside(host.top().getWindow().getDecorView(), "عدس ۹۰۰ گرمی");
        // The expected image comes from the same server, so sameAs can compare it pixel for pixel.
        Bitmap lentils = serverImage("1001002-1.png");
        assertTrue(host.waitFor(() -> shows(tile, lentils), 10000));

        // DownloadImage: the placeholder first, then the image; an address without one: nothing2.png
        ImageViewWrapper iv = view();
        mycode._downloadimage(act_home.mostCurrent.activityBA, IMAGES + "1001001-2.png", iv);
        // The placeholder is set at once, before the download finishes.
        assertTrue(shows(iv.getObject(), mcode._imgnothing.getObject()));
        Bitmap riceSecond = serverImage("1001001-2.png");
        assertTrue(host.waitFor(() -> shows(iv.getObject(), riceSecond), 10000));
        // The address "None" gives nothing2.png from the assets and starts no download.
        mycode._downloadimage(act_home.mostCurrent.activityBA, "None", iv);
        assertTrue(shows(iv.getObject(), Common.LoadBitmap(Common.File.getDirAssets(), "nothing2.png").getObject()));

        // imagedownloader's Download fills the view and keeps the image in the shared folder, from
        // which the next view with that file name is filled
        ImageViewWrapper first = view(), second = view();
        // Download takes a map from each view to its address. CallSubDelayed2 queues that call on
        // the service.
        Common.CallSubDelayed2(main.processBA, imagedownloader.getObject(), "Download", map(first, IMAGES + "3002002-1.png"));
        Bitmap shampoo = serverImage("3002002-1.png");
        assertTrue(host.waitFor(() -> shows(first.getObject(), shampoo), 10000));
        assertTrue(new java.io.File(starter._sharedfolder, "3002002-1.png").length() > 0);
        // This address cannot be reached, but the file name is the same. The view can only be
        // filled from the copy kept in the shared folder, so the file name alone picks the cached
        // copy.
        Common.CallSubDelayed2(main.processBA, imagedownloader.getObject(), "Download", map(second, "https://nowhere.invalid/3002002-1.png"));
        assertTrue(host.waitFor(() -> second.getObject().getDrawable() != null, 5000));
        // The kept copy is re-encoded, so only its size and middle colour are compared.
        assertTrue(sameColour(((BitmapDrawable) second.getObject().getDrawable()).getBitmap(), shampoo));
        assertFalse(shows(second.getObject(), mcode._imgnothing.getObject()));

        // a body that is no image fills no view and is not kept; a failed link gives the logo to its
        // own view, not to the first one registered
        AtomicInteger served = new AtomicInteger();
        // A throwaway server on the store's address takes a free port (port 0). It answers every
        // path with text.
        HttpServer text = HttpServer.create(new InetSocketAddress(System.getProperty("store.ip"), 0), 0);
        text.createContext("/", ex -> {
            // 8 is the byte length of "no image".
            ex.sendResponseHeaders(200, 8);
            ex.getResponseBody().write("no image".getBytes());
            ex.close();
            served.incrementAndGet();
        });
        text.start();
        ImageViewWrapper third = view(), fourth = view();
        String url = "http://" + System.getProperty("store.ip") + ":" + text.getAddress().getPort() + "/text.png";
        Common.CallSubDelayed2(main.processBA, imagedownloader.getObject(), "Download", map(third, url));
        // Waiting until the body has been served keeps that failed decode from overlapping the
        // next download.
        assertTrue(host.waitFor(() -> served.get() == 1, 10000));
        // missing.jpg is not on the server, so this link fails and the logo should land on fourth.
        Common.CallSubDelayed2(main.processBA, imagedownloader.getObject(), "Download", map(fourth, IMAGES + "missing.jpg"));
        Bitmap logo = (Bitmap) Common.LoadBitmap(Common.File.getDirAssets(), "Logo.png").getObject();
        assertTrue(host.waitFor(() -> shows(fourth.getObject(), logo), 10000));
        text.stop(0);
        // The logo went only to fourth, so first still shows the shampoo.
        assertTrue(shows(first.getObject(), shampoo));
        assertNull(third.getObject().getDrawable());
        assertFalse(new java.io.File(starter._sharedfolder, "text.png").exists());
    }

    /**
     * This needs act_home.mostCurrent, so it can only run once the home screen is up.
     */
    private static ImageViewWrapper view() {
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(act_home.mostCurrent.activityBA, "");
        return iv;
    }

    /**
     * The map has one entry, from the view to the address to load into it.
     */
    private static Map map(ImageViewWrapper iv, String url) {
        Map m = new Map();
        m.Initialize();
        m.Put(iv.getObject(), url);
        return m;
    }

    private static Bitmap serverImage(String name) throws Exception {
        try (java.io.InputStream in = new java.net.URL(IMAGES + name).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * This is false when there is no drawable or it is not a bitmap. sameAs also compares size and
     * config.
     */
    private static boolean shows(ImageView v, Bitmap b) {
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(b);
    }

    /** The cached copy is a JPEG: the same size and, in the middle, about the same colour. */
    private static boolean sameColour(Bitmap a, Bitmap b) {
        // Only the middle pixel and the width are compared. Alpha is ignored, and each colour
        // channel may differ by up to 7: 0xFF102030 and 0xFF152536 differ by 5, 5 and 6, so they
        // match.
        int p = a.getPixel(a.getWidth() / 2, a.getHeight() / 2), q = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return a.getWidth() == b.getWidth() && Math.abs((p & 0xff) - (q & 0xff)) < 8
                && Math.abs((p >> 8 & 0xff) - (q >> 8 & 0xff)) < 8 && Math.abs((p >> 16 & 0xff) - (q >> 16 & 0xff)) < 8;
    }

    /** The image view on the card that shows this text. */
    private static ImageView imageBeside(View root, String text) {
        // This searches depth first. A group with a matching text view returns its first image
        // view, even one placed before the text. It returns null if nothing matches.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++)
                if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getText().toString().equals(text))
                    for (int k = 0; k < g.getChildCount(); k++)
                        if (g.getChildAt(k) instanceof ImageView)
                            return (ImageView) g.getChildAt(k);
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView f = imageBeside(g.getChildAt(i), text);
                if (f != null)
                    return f;
            }
        }
        return null;
    }
}
