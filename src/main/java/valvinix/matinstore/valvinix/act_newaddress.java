package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_newaddress activity; its screen comes with a later change. */
public class act_newaddress extends Activity {

    public static Class<?> getObject() {
		return act_newaddress.class;
	}
}
