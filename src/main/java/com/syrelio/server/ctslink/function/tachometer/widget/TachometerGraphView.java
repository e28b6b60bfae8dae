/*
 * Custom view that plots a list of float samples as a smoothed line over a dashed grid of four
 * lines, with a vertical gradient filling the area beneath. Each draw recomputes a vertical scale
 * from the largest sample seen, turns samples into points spaced evenly from left to right, then
 * draws the grid, the curve and the fill in that order. The curve and the fill share curvePath:
 * drawCurve builds it, and drawFill appends the bottom edge and closes it, so the fill depends on
 * running right after the curve. addValue, clearValues and the colour setters only change state
 * and request a redraw.
 */
package com.syrelio.server.ctslink.function.tachometer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zenralix.matrix.SystemInfo;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 测速图表
 */
public final class TachometerGraphView extends View {
    public final Paint gridPaint;
    public final Paint curvePaint;
    public final Paint fillPaint;
    public final Path curvePath;
    public float gridStep;
    /**
     * Largest value seen so far. It is never reset, so clearValues does not lower it, and the
     * scale stays based on the biggest sample ever added.
     */
    public float maxValue;
    public float scale;
    public float viewHeight;

    /**
     * Fraction of the half-distance between a point's neighbours that drawCurve uses as the Bezier
     * control offset.
     */
    public final float smoothing;

    public final List<PointF> points;
    public final List<Float> values;
    public int[] gradientColors;


    public TachometerGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        gridPaint = new Paint();
        curvePaint = new Paint();
        fillPaint = new Paint();
        curvePath = new Path();
        smoothing = 0.36f;
        points = new ArrayList<>();
        values = new ArrayList<>();
        gradientColors = new int[]{
                Color.parseColor("#AFCBFA"),
                Color.parseColor("#00AFCBFA")
        };
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth((float) SystemInfo.a(getContext(), 1) / 2.0f);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{20f, 10f}, 0.0f));
        gridPaint.setColor(Color.parseColor("#24000000"));
        gridPaint.setAlpha(36);
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(SystemInfo.a(getContext(), 2));
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setColor(Color.parseColor("#FF237EFB"));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public final void setGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        invalidate();
    }

    public final void setCurvePaintColor(int color) {
        curvePaint.setColor(color);
        invalidate();
    }

    public final void addValue(float value) {
        values.add(value);
        invalidate();
    }

    public final void clearValues() {
        values.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawColor(Color.WHITE);
            // computeScale runs first because computePoints multiplies each value by the scale it
            // sets.
            computeScale();
            computePoints();
            drawGrid(canvas);
            drawCurve(canvas);
            drawFill(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = (float) getMeasuredHeight();
        float measuredWidth = (float) getMeasuredWidth();
        // Four equal bands: a view 400 pixels high gets a gridStep of 100.
        this.gridStep = viewHeight / (float) 4;
    }

    public final void computePoints() {
        List<PointF> points = this.points;
        points.clear();
        float limit = (float) SystemInfo.a(getContext(), 2);
        Iterator iterator = values.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            float floatValue = ((Number) iterator.next()).floatValue();
            int nextIndex = index + 1;
            if (index >= 0) {
                PointF pointF = new PointF();
                // 15 points across the width, step rounded down to whole pixels
                pointF.x = (float) index * (getWidth() / (30 / 2));
                // The lift above the bottom is at least the SystemInfo.a(context, 2) value. Zero
                // or negative samples therefore sit on that minimum line, and so does every sample
                // when scale is zero.
                pointF.y = this.viewHeight - RangesKt.coerceAtLeast(this.scale * floatValue, limit);
                points.add(pointF);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public final void computeScale() {
        Iterator iterator = values.iterator();
        while (true) {
            // The field is copied into a local at the top of each pass, so when the iterator ends
            // the local already holds the final maximum.
            float maxValue = this.maxValue;
            if (iterator.hasNext()) {
                this.maxValue = Math.max(maxValue, ((Number) iterator.next()).floatValue());
            } else {
                // Example, taking the SystemInfo.a value as 4: a viewHeight of 200 and a maximum
                // of 6 give a scale of (200 - 4) / 6, about 32.7, so a sample of 6 is drawn 196
                // pixels above the bottom. A maximum of zero or below gives a scale of 0.
                this.scale = maxValue > 0.0f ? (viewHeight - ((float) SystemInfo.a(getContext(), 2))) / maxValue : 0.0f;
                return;
            }
        }
    }

    public final void drawGrid(Canvas canvas) {
        int line = 0;
        while (true) {
            int next = line + 1;
            // Lines are placed upward from the bottom at multiples of gridStep. The first would
            // sit exactly on the bottom edge, so it is raised by the stroke width to stay inside
            // the view.
            float strokeWidth = ((float) line) * this.gridStep;
            if (strokeWidth < this.gridPaint.getStrokeWidth()) {
                strokeWidth = this.gridPaint.getStrokeWidth();
            }
            float height = (float) getHeight() - strokeWidth;
            canvas.drawLine(0.0f, height, getWidth(), height, this.gridPaint);
            // The loop stops after line index 3, so four lines are drawn. For a height of 400 they
            // sit at the stroke width, 100, 200 and 300 above the bottom, with none at the top.
            if (next >= 3 + 1) {
                return;
            }
            line = next;
        }
    }

    public final void drawCurve(Canvas canvas) {
        if (this.points.isEmpty()) {
            return;
        }
        PointF first = CollectionsKt.first(this.points);
        this.curvePath.reset();
        this.curvePath.moveTo(first.x, first.y);
        int size = this.points.size();
        if (1 < size) {
            int index = 1;
            float controlDx = 0.0f;
            float controlDy = 0.0f;
            while (true) {
                int next = index + 1;
                PointF point = this.points.get(index);
                PointF previous = this.points.get(index - 1);
                // The first control point reuses the offset from the previous pass, mirrored
                // across the shared point from the previous segment's second control; the first
                // segment starts with zero offset.
                float firstControlX = previous.x + controlDx;
                float firstControlY = previous.y + controlDy;
                if (next < this.points.size()) {
                    index = next;
                }
                // following is the point after the current one, or the current point itself on the
                // last segment. Example: points (0,100), (10,50) and (20,80) give offsets (3.6,
                // -3.6) and then (1.8, 5.4), so the last segment's controls are (13.6, 46.4) and
                // (18.2, 74.6).
                PointF following = this.points.get(index);
                controlDx = ((following.x - previous.x) / ((float) 2)) * this.smoothing;
                controlDy = ((following.y - previous.y) / ((float) 2)) * this.smoothing;

                float secondControlX = point.x - controlDx;
                // a flat segment keeps its second control point on the same height
                float secondControlY = firstControlY == point.y ? firstControlY : point.y - controlDy;
                float endX = point.x;
                float endY = point.y;
                this.curvePath.cubicTo(firstControlX, firstControlY, secondControlX, secondControlY, endX, endY);
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        canvas.drawPath(this.curvePath, this.curvePaint);
    }

    public final void drawFill(Canvas canvas) {
        Shader.TileMode repeat = Shader.TileMode.REPEAT;
        // The gradient runs from the top of the view to its measured bottom, first colour at the
        // top, and is rebuilt on every draw so colour changes take effect.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getMeasuredHeight(), this.gradientColors, new float[]{0.0f, 1.0f}, repeat);
        this.fillPaint.setShader(linearGradient);
        if (!this.points.isEmpty()) {
            if (this.points.size() > 0) {

                Path path = this.curvePath;
                List<PointF> points = this.points;
                // The path drops from the last curve point to the bottom, runs back along the
                // bottom to the first point's x and closes, so the curve becomes the outline of
                // the filled area.
                path.lineTo(points.get(points.size() - 1).x, this.viewHeight);
                Path bottomPath = this.curvePath;
                List<PointF> startPoints = this.points;
                bottomPath.lineTo(startPoints.get(0).x, this.viewHeight);
                this.curvePath.close();
                canvas.drawPath(this.curvePath, this.fillPaint);
            }

        }
    }
}
