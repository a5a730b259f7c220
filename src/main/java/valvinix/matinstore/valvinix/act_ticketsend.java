package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_ticketsend activity; its screen comes with a later change. */
public class act_ticketsend extends Activity {

    public static Class<?> getObject() {
		return act_ticketsend.class;
	}
}
