package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** 把应用图标缩放为正方形并切成圆角（半径为边长的 1/5） */
class IconTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(outWidth, outHeight).takeIf { it > 0 } ?: minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.eraseColor(0)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        val radius = size / 5f
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(toTransform, Rect(0, 0, toTransform.width, toTransform.height), rect, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(com.bumptech.glide.load.Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is IconTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "transform.IconTransform.1"
    }
}
