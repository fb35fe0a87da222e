// Small replacement for LoadSir's LoadService (com.kingja.loadsir), written from the app's callers
// (ext helpers, the screens' loadsir fields): switches the registered target between its state pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout, Class<? extends Callback> defaultCallback) {
        this.loadLayout = loadLayout;
        if (defaultCallback != null) {
            loadLayout.show(defaultCallback);
        }
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.show(callback);
    }

    /** Lets the caller change the page's view, e.g. set the error message, before it is shown. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.pageOf(callback));
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
