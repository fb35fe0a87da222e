// Small replacement for Walle's channel reader (com.meituan.android.walle), written from the app's callers
// (MainActivityVM, TokenInterceptor). Walle keeps the channel info in the APK signing block; this replacement
// reads it from a properties entry META-INF/channel in the app's package file instead, and gives null when
// the package has none.
package com.meituan.android.walle;

import android.content.Context;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String get(Context context, String key) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/channel");
            if (entry == null) {
                return null;
            }
            Properties info = new Properties();
            info.load(new InputStreamReader(apk.getInputStream(entry), StandardCharsets.UTF_8));
            return info.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }
}
