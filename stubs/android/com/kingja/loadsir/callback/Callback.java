// Small replacement for LoadSir's Callback (com.kingja.loadsir), written from the app's callers
// (weight/loadCallBack, ext): one state page (loading, error, empty) shown over a target view.
// A click on the page calls the reload listener unless onReloadEvent consumes it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback {
    private View rootView;

    public Callback() {
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Return true to keep a click on this page from calling the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** A fresh instance of the same callback class, so every LoadService has its own pages. */
    public Callback copy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a no-argument constructor", e);
        }
    }

    /** Builds this page once, for the given context, wiring its click to the reload listener. */
    public View getRootView(Context context, OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
