// Stand-in for anko (org.jetbrains.anko, anko-sdk27): the ImageView.imageResource property.
package org.jetbrains.anko

import android.widget.ImageView

/** Write-only: sets the image from a drawable resource. */
var ImageView.imageResource: Int
    @Deprecated("imageResource has no getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("'ImageView.imageResource' property does not have a getter")
    set(v) = setImageResource(v)
