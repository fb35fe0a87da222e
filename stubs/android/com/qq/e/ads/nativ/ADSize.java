// Stand-in for the GDT ad size, written from the app's callers (SiatModel); the stand-in's placeholder
// does not use it.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
