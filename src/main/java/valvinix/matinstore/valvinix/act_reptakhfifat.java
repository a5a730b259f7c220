package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_reptakhfifat activity; its screen comes with a later change. */
public class act_reptakhfifat extends Activity {

    public static Class<?> getObject() {
		return act_reptakhfifat.class;
	}
}
