package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_selpayment activity; its screen comes with a later change. */
public class act_selpayment extends Activity {
public static long _orderid = 0L;

    public static Class<?> getObject() {
		return act_selpayment.class;
	}
}
