package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_listkalamontakhab activity; its screen comes with a later change. */
public class act_listkalamontakhab extends Activity {

    public static Class<?> getObject() {
		return act_listkalamontakhab.class;
	}
}
