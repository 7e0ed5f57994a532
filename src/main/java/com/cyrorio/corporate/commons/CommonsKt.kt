/*
 * Top-level helpers that convert dp to pixels and convert bitmaps to and from Base64 text.
 */
@file:JvmName("CommonsKt")

package com.cyrorio.corporate.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.DisplayMetrics
import java.io.ByteArrayOutputStream

/**
 * Scales by the horizontal physical density over the 160 dpi baseline; xdpi 320 and dp 10 give 20
 * pixels.
 */
fun dpToPx(context: Context, dp: Int) = Math.round(dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))

fun Bitmap.toBase64() : String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    this.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

fun String.toBitmap() : Bitmap {
    // Drops everything up to the first comma, such as a data URI prefix. With no comma, indexOf
    // gives -1 and the whole string is decoded.
    val encodedImage = this.substring(this.indexOf(",") + 1)
    val imageBytes = Base64.decode(encodedImage, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
