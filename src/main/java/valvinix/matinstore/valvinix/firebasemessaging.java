package valvinix.matinstore.valvinix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

/** The push-messaging service module: keeps the messaging object whose token goes to the server. */
public class firebasemessaging extends Service {
public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;

public static String  _process_globals() throws Exception{
// Created when main runs all process globals, once per process, before any activity_create.
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. Returning null tells Android that no interface is offered.
        return null;
    }
}
