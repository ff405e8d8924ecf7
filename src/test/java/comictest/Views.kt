/*
 * Robolectric helpers for view tests. host() builds a FragmentActivity taken through its full
 * start-up. laidOut() gives a RecyclerView an exact size so it creates and binds the rows that
 * fit. res() and texts() read back which drawable resource an ImageView shows and the labels a
 * LabelsView holds.
 */
package comictest

import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Lays the list out on a 1080x1920 screen, binding its visible rows. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    // Both specs are EXACTLY, so the list takes the full 1080x1920 whatever its layout params say;
    // with no size it would bind no rows.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}


/**
 * Robolectric's shadow records the resource id the drawable was inflated from, so a test can
 * compare it with an R.drawable constant.
 */
fun ImageView.res(): Int = shadowOf(drawable).createdFromResId

/**
 * Each child is cast to TextView, so a child of any other type throws ClassCastException instead
 * of being skipped.
 */
fun LabelsView.texts(): List<String> = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
