package noveltest

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable


/** The colour of a placeholder drawable (the app's colour drawables). */
val Drawable?.color: Int get() = (this as ColorDrawable).color
