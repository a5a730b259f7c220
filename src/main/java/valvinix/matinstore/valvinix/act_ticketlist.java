package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_ticketlist activity; its screen comes with a later change. */
public class act_ticketlist extends Activity {

    public static Class<?> getObject() {
		return act_ticketlist.class;
	}
}
