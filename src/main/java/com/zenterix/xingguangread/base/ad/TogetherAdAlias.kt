/*
 * Gathers the ad placement aliases as compile-time string constants, so every caller uses the same
 * spelling for each slot.
 */
package com.zenterix.xingguangread.base.ad

/**
 * 广告位 别名
 */
object TogetherAdAlias {

    /**
     * 章节封面激励视频
     */
    const val CHAPTER_COVER_AWARD = "chapter_cover_award"

    /**
     * 章节末尾插屏广告
     */
    const val CATALOGUE_END_SCREEN = "catalogue_end_screen"

    const val BOOK_END_SCREEN = "book_end_screen"

    /**
     * 书籍封面激励视频广告
     */
    const val BOOK_COVER_AWARD = "book_cover_award"

    const val ZW_COUNT_AWARD = "zw_count_award"

    /**
     * 开屏广告
     */
    const val START_OPEN_SCREEN = "start_open_screen"

    /**
     * The constants from here on have no doc comment; each value is its name in lowercase, except
     * the AD_READ values, which keep a capital R.
     */
    const val HOME_FLOW = "home_flow"
    const val AD_READ1 = "ad_Read1"
    const val AD_READ2 = "ad_Read2"
    const val AD_READ3 = "ad_Read3"
    const val AD_READ4 = "ad_Read4"
    const val FIND_FLOW = "find_flow"
    const val BOOK_FLOW = "book_flow"
    const val MINE_FLOW = "mine_flow"
    const val FINDMY_FLOW = "findmy_flow"
    const val FINDHIS_FLOW = "findhis_flow"
    const val FINDHIS_SCREEN = "findhis_screen"
}
