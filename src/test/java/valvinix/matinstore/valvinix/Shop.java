package valvinix.matinstore.valvinix;

import android.view.View;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/** What the orders and tickets tests share: a signed-up user, the store's data, the frame's buttons. */
final class Shop {
    static final String MOBILE = "09121110011";

    private Shop() {}

    /** The end of the sign-up: the user's row in TblSetting, then the settings read again. */
    static void signUp() throws Exception {
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldMob = '" + MOBILE + "', FldName = 'مریم', FldRegister = 'Register'");
        mcode._load_setting(main.processBA);
    }

    /** A POST with form fields (name, value, ...) to the store's server, as the app sends them; the reply's text. */
    static String post(String path, String... fields) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            b.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        HttpRequest r = HttpRequest.newBuilder(URI.create("https://" + mcode._s.UrlMain + path))
                .header("apiKey", mcode._s.ApiKey).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(b.toString())).build();
        return HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString()).body();
    }

    /** An order of the user placed on the server: one line of `count` x product 1001001 at `fee`. */
    static String order(int count, int fee, int takhfifKala, int takhfifRiali) throws Exception {
        String t = "orderVal.OrderTitle.", d = "orderVal.OrderDetails[0].";
        String reply = post("/api/Order/Order", t + "FldMobile", MOBILE, t + "FldTotalFaktor", String.valueOf(count * fee),
                t + "FldTakhfifKala", String.valueOf(takhfifKala), t + "FldTakhfifRiali", String.valueOf(takhfifRiali),
                t + "FldTakhfifVizhe", "0", d + "FldC_Kala", "1001001", d + "FldN_Kala", "برنج ایرانی ۱۰ کیلویی",
                d + "FldFee", String.valueOf(fee), d + "FldFeeBadAzTakhfif", "0", d + "FldTedad", String.valueOf(count),
                d + "FldTedadKol", "0", d + "FldTedadDarKarton", "2");
        return String.valueOf(new org.json.JSONObject(reply).getLong("orderId"));
    }

    /** The frame (cls_top_panel) of the screen in front. */
    static cls_top_panel frame(AppHost host) throws Exception {
        Object current = host.top().getClass().getField("mostCurrent").get(null);
        return (cls_top_panel) current.getClass().getField("_top").get(current);
    }

    /** The texts of the card (the panel) that shows `text`. */
    static java.util.List<String> card(AppHost host, String text) {
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        texts((View) host.view(text).getParent(), out);
        return out;
    }

    private static void texts(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof android.widget.TextView)
            out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
