package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_sabtfaktor activity; its screen comes with a later change. */
public class act_sabtfaktor extends Activity {

    public static Class<?> getObject() {
		return act_sabtfaktor.class;
	}
}
