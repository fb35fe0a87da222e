/*
 * One shared instance is created lazily with double-checked locking and reads the read_setting
 * preference file through App.instance. Page styles are saved as PageStyle ordinals and read back
 * by indexing PageStyle.values(), so reordering or removing enum constants changes what saved
 * values mean. The current style and the last day style live under separate keys, and every write
 * uses apply.
 */
package com.zenterix.xingguangread.weight.read;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.base.App;
import com.zenterix.xingguangread.weight.read.model.PageStyle;

import java.util.Arrays;
import java.util.List;

/**
 * The reader's settings (page style, last day style, night mode, text size, full screen), kept in
 * SharedPreferences so they last between readings.
 */
public class ReadSettingManager {
    private static final String SHARED_READ_SETTING = "read_setting";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_DAY_BG = "shared_read_day_bg";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final int DEFAULT_TEXT_SIZE = 18;

    /**
     * volatile makes the fully built instance visible to other threads reading it in getInstance.
     */
    private static volatile ReadSettingManager sInstance;

    private final SharedPreferences sp;

    /** The radio buttons of the day styles, in the order of PageStyle BG_0..BG_4. */
    private final List<Integer> dayStyleRadioButtonIDList =
            Arrays.asList(R.id.rb_bg1, R.id.rb_bg2, R.id.rb_bg3, R.id.rb_bg4, R.id.rb_bg5);

    public static ReadSettingManager getInstance() {
        // The outer check skips locking once created; the inner check inside the lock stops two
        // threads from each constructing one.
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private ReadSettingManager() {
        // App.instance must be set before the first getInstance call.
        sp = App.instance.getSharedPreferences(SHARED_READ_SETTING, Context.MODE_PRIVATE);
    }

    public PageStyle getPageStyle() {
        // BG_0 when unset; a stored value of 6 or more has no constant and throws
        // ArrayIndexOutOfBoundsException.
        return PageStyle.values()[sp.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle pageStyle) {
        sp.edit().putInt(SHARED_READ_BG, pageStyle.ordinal()).apply();
    }

    public PageStyle getPageDayStyle() {
        return PageStyle.values()[sp.getInt(SHARED_READ_DAY_BG, PageStyle.BG_0.ordinal())];
    }

    public void setPageDayStyle(PageStyle pageStyle) {
        sp.edit().putInt(SHARED_READ_DAY_BG, pageStyle.ordinal()).apply();
    }

    public boolean isNightMode() {
        return sp.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        sp.edit().putBoolean(SHARED_READ_NIGHT_MODE, isNight).apply();
    }

    public int getTextSize() {
        // 18 when never set; neither read nor write applies any bounds.
        return sp.getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        sp.edit().putInt(SHARED_READ_TEXT_SIZE, textSize).apply();
    }

    public boolean isFullScreen() {
        // False by default; this class has no setter for the key.
        return sp.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public List<Integer> getDayStyleRadioButtonIDList() {
        // Returns the fixed list itself; Arrays.asList allows set but throws on add or remove.
        return dayStyleRadioButtonIDList;
    }
}
