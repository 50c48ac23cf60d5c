/*
 * Holds only the Android context that components are built with.
 */
package components;

import android.content.Context;

// The app instance components are made for.
public final class FirebaseApp {
    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context;
    }
}
