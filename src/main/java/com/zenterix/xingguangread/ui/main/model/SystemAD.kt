/*
 * Holds one settings object per named ad placement, sixteen in all, as one immutable value.
 */
package com.zenterix.xingguangread.ui.main.model

/**
 * No property is nullable or defaulted, so every placement must be supplied at construction.
 */
data class SystemAD(
    val book_cover_award: BookCoverAward,
    val book_end_screen: BookEndScreen,
    val book_flow: BookFlow,
    val catalogue_end_screen: CatalogueEndScreen,
    val chapter_cover_award: ChapterCoverAward,
    val chapter_flow1: ChapterFlow1,
    val chapter_flow2: ChapterFlow2,
    val chapter_flow3: ChapterFlow3,
    val chapter_flow4: ChapterFlow4,
    val find_flow: FindFlow,
    val findhis_flow: FindhisFlow,
    val findhis_screen: FindhisScreen,
    val findmy_flow: FindmyFlow,
    val home_flow: HomeFlow,
    val mine_flow: MineFlow,
    val start_open_screen: StartOpenScreen
)
