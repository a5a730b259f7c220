package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_mysefaresh activity; its screen comes with a later change. */
public class act_mysefaresh extends Activity {

    public static Class<?> getObject() {
		return act_mysefaresh.class;
	}
}
