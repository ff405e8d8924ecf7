/*
 * Maps each bullet-comment colour to the drawable used as its background swatch.
 */
package com.cts.cyfz.app.ui.adapter.comic

import com.cts.cyfz.app.R

/**
 * 弹幕颜色，backgroundRes 为色块背景
 */
enum class BulletColor(val backgroundRes: Int) {
    BULLET_WHITE(R.drawable.bg_bullet_white),
    BULLET_ORANGE(R.drawable.bg_bullet_orange),
    BULLET_PINK(R.drawable.bg_bullet_pink),
    BULLET_YELLOW(R.drawable.bg_bullet_yellow),
    BULLET_CYAN(R.drawable.bg_bullet_cyan),
    BULLET_BLUE(R.drawable.bg_bullet_blue)
}
