package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_rizfactorshow activity; its screen comes with a later change. */
public class act_rizfactorshow extends Activity {
public static String _shomarefaktor = "";

    public static Class<?> getObject() {
		return act_rizfactorshow.class;
	}
}
