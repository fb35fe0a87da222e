// Small replacement for AndroidPicker's TextProvider (com.github.gzuliyujiang.wheelview), written from the
// app's callers (TagResult): the text a picker shows for an item.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
