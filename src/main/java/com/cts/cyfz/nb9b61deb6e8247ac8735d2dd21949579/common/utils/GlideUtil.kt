/*
 * Loads a URL into an ImageView with Glide, using the given context.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 图片加载工具
 */
object GlideUtil {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
