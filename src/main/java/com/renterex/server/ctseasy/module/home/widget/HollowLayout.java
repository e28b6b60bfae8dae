/*
 * Covers the whole view with a shade and cuts a rounded-rectangle hole through it, so whatever
 * lies beneath shows only inside the hole. onDraw builds the full-view rect, paints the shade with
 * a plain paint, then switches the same Paint to SRC_OUT and hands it to drawHollow, which paints
 * the hole. Both rects are cached. They are rebuilt when the width or height changes, and the hole
 * is tied to the full rect by clearing it whenever that rect is rebuilt.
 */
package com.renterex.server.ctseasy.module.home.widget;

import android.view.View;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenralix.matrix.ActivityUtils;
import com.syrelio.server.ctslink.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 带有镂空圆角矩形的遮罩布局
 *
 */
@Metadata
public final class HollowLayout extends ConstraintLayout {

    public static final HollowCompanion Companion = new HollowCompanion(null);

    private static final int HOLLOW_COLOR = 0;
    private static final int SHADOW_COLOR = -1291845632;
    /**
     * Shared by both drawing passes. Its xfermode and color are switched on every draw, so any
     * code drawing with it must set both first.
     */
    private final Paint mPaint;
    private RectF mRectF;
    private final float mRadius;
    /**
     * Hole bounds in view pixels. Null means drawHollow must recompute them from the current
     * width.
     */
    private RectF mHelloRectF;
    private final Xfermode mXfermode;

    public static final class HollowCompanion {

        public HollowCompanion() {
        }

        public HollowCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                        DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask selects a null attrs and bit 4 a defStyleAttr of 0. For example, the
        // one-argument constructor passes 6, so both defaults apply.
        this(context, ((mask & 2) != 0) ? null : attrs,
                ((mask & 4) != 0) ? 0 : defStyleAttr);
    }

    private void drawHollow(Canvas canvas, Paint paint) {
        // Hole bounds are recomputed only after the view size changes, and reused otherwise.
        if (this.mHelloRectF == null) {
            // The hole spans the width minus a 10dp margin on each side and is centered. With a
            // width of 1080 and 10dp at 30px, windowLength is 1020 and left is (1080 - 1020) / 2 =
            // 30; top is fixed at 126dp and the height at 70dp.
            float windowLength = (float) getWidth() - ((float) ActivityUtils.dpToPx(
                            getContext(), 10))
                    * 2.0f;
            int maxResultHeight = ActivityUtils.dpToPx(getContext(), 70);
            float left = (getWidth() - windowLength) / 2;
            float top = (float) ActivityUtils.dpToPx(getContext(), 126);
            this.mHelloRectF = new RectF(left, top,
                    windowLength + left, ((float) maxResultHeight) + top);
        }
        RectF rectF = this.mHelloRectF;
        Intrinsics.checkNotNull(rectF);
        float f2 = this.mRadius;
        // With SRC_OUT set by onDraw, the shade under the rounded rect is discarded rather than
        // blended with the paint color.
        canvas.drawRoundRect(rectF, f2, f2, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Full-view rect is rebuilt when the view size changes and kept otherwise.
        if (this.mRectF == null || this.mRectF.right != (float) getWidth()
                || this.mRectF.bottom != (float) getHeight()) {
            this.mRectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            // Forces drawHollow to rebuild the hole for the new width.
            this.mHelloRectF = null;
        }
        // Clears the SRC_OUT left over from the previous frame; without this, the shade itself
        // would be drawn in SRC_OUT mode.
        this.mPaint.setXfermode(null);
        this.mPaint.setColor(SHADOW_COLOR);
        RectF rectF = this.mRectF;
        Intrinsics.checkNotNull(rectF);
        canvas.drawRect(rectF, this.mPaint);
        // The shade must already be on the layer at this point, since SRC_OUT works against what
        // was drawn before it.
        this.mPaint.setXfermode(this.mXfermode);
        this.mPaint.setColor(HOLLOW_COLOR);
        drawHollow(canvas, this.mPaint);
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        // A software layer gives the view its own bitmap, so the cleared pixels show what
        // lies beneath the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; this lets the shade and the hole be drawn.
        setWillNotDraw(false);
        Paint paint = new Paint();
        this.mPaint = paint;
        paint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        this.mRadius = getResources().getDimension(R.dimen.dp_6);
    }

    public HollowLayout(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
