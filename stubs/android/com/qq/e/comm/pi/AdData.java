// Stand-in for the GDT ad data of a native express view, written from the app's callers (SiatModel reads
// adPatternType; 2 would be a video ad).
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
