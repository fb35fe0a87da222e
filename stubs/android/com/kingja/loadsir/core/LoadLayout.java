// Small replacement for LoadSir's LoadLayout (com.kingja.loadsir), written from the app's callers:
// a FrameLayout that takes the target view's place in its parent, holds the target, and lays one
// state page over it (the target is hidden meanwhile) or none (success).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> current;

    LoadLayout(View target, Callback.OnReloadListener onReloadListener, List<Callback> registered) {
        super(target.getContext());
        this.content = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback.copy());
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View pageOf(Class<? extends Callback> callback) {
        Callback page = callbacks.get(callback);
        if (page == null) {
            throw new IllegalArgumentException(callback + " is not added to LoadSir");
        }
        return page.getRootView(getContext(), onReloadListener);
    }

    /**
     * LoadSir posts a page switch to the main thread when it is called from another thread; this
     * stub changes the views on the calling thread.
     */
    void show(Class<? extends Callback> callback) {
        removePage();
        View page = pageOf(callback);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.setVisibility(View.INVISIBLE);
        current = callback;
    }

    void showSuccess() {
        removePage();
        content.setVisibility(View.VISIBLE);
        current = null;
    }

    private void removePage() {
        if (current != null) {
            removeView(pageOf(current));
        }
    }
}
