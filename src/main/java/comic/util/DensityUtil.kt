/*
 * Converts dp to pixels using the system screen density.
 */
package comic.util

import android.content.res.Resources

/**
 * 尺寸换算工具
 */
object DensityUtil {

    /**
     * Adding 0.5 makes truncation round: 3dp at 1.5 gives 5.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
