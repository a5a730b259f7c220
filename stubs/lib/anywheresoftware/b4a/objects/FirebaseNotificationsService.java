// Stand-in for the Firebase messaging service (FirebaseNotificationsService) of the B4A Firebase
// library: only its FirebaseMessageWrapper, whose token is one random value made once for this
// install and kept in the app's files dir. No messages arrive.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
        private static final String FILE = "firebase_token";

        public void Initialize(String eventName) {
        }

        public String getToken() {
            synchronized (FirebaseMessageWrapper.class) {
                java.io.File f = new java.io.File(BA.applicationContext.getFilesDir(), FILE);
                try {
                    if (f.length() > 0) {
                        FileInputStream in = new FileInputStream(f);
                        try {
                            byte[] b = new byte[(int) f.length()];
                            int n = 0;
                            while (n < b.length) {
                                int r = in.read(b, n, b.length - n);
                                if (r < 0)
                                    break;
                                n += r;
                            }
                            return new String(b, 0, n, StandardCharsets.UTF_8);
                        } finally {
                            in.close();
                        }
                    }
                    // A new token is 32 random bytes written as 64 lowercase hex characters. It is
                    // made on this device and never issued by or registered with Firebase, unlike
                    // the library's token.
                    byte[] random = new byte[32];
                    new SecureRandom().nextBytes(random);
                    StringBuilder token = new StringBuilder();
                    for (byte x : random)
                        token.append(String.format("%02x", x & 0xff));
                    FileOutputStream out = new FileOutputStream(f);
                    try {
                        out.write(token.toString().getBytes(StandardCharsets.UTF_8));
                    } finally {
                        out.close();
                    }
                    return token.toString();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
