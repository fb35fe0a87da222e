// Small replacement for AndroidPicker's OnOptionPickedListener (com.github.gzuliyujiang.wheelpicker), written
// from the app's callers (WantFindActivity): told which item was picked.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
