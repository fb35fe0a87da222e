/*
 * Holds advertising configuration, declaring only an empty companion object.
 */
package com.zenterix.xingguangread.base.ad

/**
 * 广告配置
 */
class AdConfig{
    companion object
}
