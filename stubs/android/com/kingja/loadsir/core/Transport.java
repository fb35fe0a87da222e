// Small replacement for LoadSir's Transport (com.kingja.loadsir), written from the app's callers (ext):
// changes the view of a state page, e.g. the error page's message.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
