// Stand-in for Firebase Cloud Messaging (not served): the members the dispatchers touch.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;
    public final Options a = new Options();
    public final AutoInit g = new AutoInit(this);

    /**
     * Built from a Context alone, unlike the Firebase class, whose instance comes from
     * getInstance().
     */
    public FirebaseMessaging(Context context) { d = context; }

    public void g() {}

    public static final class Options { public boolean h() { return false; } }

    public static final class AutoInit {
        public Boolean c;
        public final FirebaseMessaging this$0;
        AutoInit(FirebaseMessaging owner) { this$0 = owner; }
        public void a() {}
    }
}
