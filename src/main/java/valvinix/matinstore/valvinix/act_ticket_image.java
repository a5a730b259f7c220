package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_ticket_image activity; its screen comes with a later change. */
public class act_ticket_image extends Activity {
public static String _link = "";

    public static Class<?> getObject() {
		return act_ticket_image.class;
	}
}
