/*
 * Each constant bundles four resource ids, read through plain getters and resolved to colours and
 * drawables by callers. BG_0 to BG_4 share the day font-button drawable and only NIGHT uses the
 * night one. ReadSettingManager persists these by ordinal, so the order of constants is part of
 * the saved format.
 */
package com.zenterix.xingguangread.weight.read.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.zenterix.xingguangread.R;

/**
 * The reader's page styles: five day backgrounds and night. Each holds the resource ids of its
 * text colour, page colour, menu/status bar colour and the background of the font-size buttons.
 */
public enum PageStyle {
    BG_0(R.color.read_font_0, R.color.read_bg_0, R.color.read_status_bg_0, R.drawable.read_font_bg_day),
    BG_1(R.color.read_font_1, R.color.read_bg_1, R.color.read_status_bg_1, R.drawable.read_font_bg_day),
    BG_2(R.color.read_font_2, R.color.read_bg_2, R.color.read_status_bg_2, R.drawable.read_font_bg_day),
    BG_3(R.color.read_font_3, R.color.read_bg_3, R.color.read_status_bg_3, R.drawable.read_font_bg_day),
    BG_4(R.color.read_font_4, R.color.read_bg_4, R.color.read_status_bg_4, R.drawable.read_font_bg_day),
    /**
     * NIGHT has ordinal 5, the last; inserting constants before it shifts every saved value after
     * the insertion point.
     */
    NIGHT(R.color.read_font_night, R.color.read_bg_night, R.color.read_status_bg_night, R.drawable.read_font_bg_night);

    private final int fontColor;
    private final int bgColor;
    private final int statusBgColor;
    private final int fontBg;

    /**
     * The resource annotations let lint flag a drawable id passed in a colour slot, or the
     * reverse.
     */
    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor, @ColorRes int statusBgColor, @DrawableRes int fontBg) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.statusBgColor = statusBgColor;
        this.fontBg = fontBg;
    }

    /**
     * A colour resource id, not a colour value; resolve it with ContextCompat.getColor or similar.
     */
    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getStatusBgColor() {
        return statusBgColor;
    }

    public int getFontBg() {
        return fontBg;
    }
}
