/*
 * Stand-in for LitePal (an SQLite object mapper that no registry here serves): the app only
 * initializes it, so this keeps the context the way the library does.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
