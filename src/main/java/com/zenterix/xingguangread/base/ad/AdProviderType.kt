/*
 * Enumerates ad providers, each carrying its lowercase string key in type.
 */
package com.zenterix.xingguangread.base.ad

/**
 * 广告商枚举
 */
enum class AdProviderType (val type: String){
    GDT("gdt"),         //广点通
    CSJ("csj")         //穿山甲
}
