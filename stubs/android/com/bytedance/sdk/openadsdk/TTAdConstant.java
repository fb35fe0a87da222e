// Stand-in for the CSJ/Pangle constants, written from the app's callers (show scenes, play orientation).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** A rewarded video's play orientation: upright. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    public enum RitScenes {
        GAME_GIFT_BONUS, CUSTOMIZE_SCENES
    }
}
