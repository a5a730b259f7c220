package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_imageslideshow activity; its screen comes with a later change. */
public class act_imageslideshow extends Activity {
public static valvinix.matinstore.valvinix.mcode._adapterlistkala _item = null;

    public static Class<?> getObject() {
		return act_imageslideshow.class;
	}
}
