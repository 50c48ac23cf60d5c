package c5;

import android.content.Context;

// The app instance components are made for.
public final class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
