package com.syrelio.server.ctslink.helper

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/** Reads a view's styled attributes and recycles the array afterwards. */
inline fun Context.withStyledAttributes(set: AttributeSet?, attrs: IntArray, block: (TypedArray) -> Unit) {
    val array = obtainStyledAttributes(set, attrs)
    try {
        block(array)
    } finally {
        array.recycle()
    }
}
