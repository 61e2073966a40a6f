// Stand-in for Firebase Messaging (obfuscated members): plain, auto-init off.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 o;
    public final App a = new App();
    public final a_2 g = new a_2(this);

    public static class App {
        public boolean g() {
            return false;
        }
    }

    public static class a_2 {
        public Boolean c;
        public final FirebaseMessaging this$0;

        a_2(FirebaseMessaging messaging) {
            this$0 = messaging;
        }

        public void a() {}
    }
}
