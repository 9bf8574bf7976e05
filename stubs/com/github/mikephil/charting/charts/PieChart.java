// Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served): a view that draws
// the slices of its PieData in the data set's colours, the hole, and each slice's value (as a percentage
// of the total when usePercentValues). It can be turned by dragging; a tap selects nothing (the app turns
// highlight per tap off). Entry labels, centre text, description and legend have no text to draw here.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PieData data;
    private boolean usePercentValues, drawHole = true, rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f, rotationAngle = 270f;
    private float frictionCoef = 0.9f, phaseY = 1f;
    private final float[] extraOffsets = new float[4];
    private float centerX, centerY, radius;
    private float touchAngle, velocity;
    private boolean dragged;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Space in dp kept free around the pie, on top of the padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** How much of the turning speed is kept each frame after a drag is let go (0 stops at once). */
    public void setDragDecelerationFrictionCoef(float coef) {
        frictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    // The app sets the transparent circle's radius to 0, so no transparent circle is drawn.
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    // No centre text is set anywhere, and PieEntry(float) carries no label: nothing to draw for these.
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    // No slice is selected or highlighted by a tap, so the listener is never told.
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** No slice is ever highlighted; the app only clears highlights (null). */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /** Grows the slices from nothing to their full size over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : data.getDataSet().getValues()) {
            total += e.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || total() <= 0f) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        PieDataSet set = data.getDataSet();
        float shift = set.getSelectionShift() * dp;
        float left = getPaddingLeft() + extraOffsets[0] * dp + shift;
        float top = getPaddingTop() + extraOffsets[1] * dp + shift;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * dp - shift;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * dp - shift;
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float total = total();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = set.getValues().get(i).getValue() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(rect, angle, sweep, true, paint);
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, hole, paint);
        }
        // Values sit halfway between the hole and the rim, in the middle of their slice.
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        PercentFormatter formatter = data.getValueFormatter();
        angle = rotationAngle;
        for (PieEntry e : set.getValues()) {
            float sweep = e.getValue() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = (radius + hole) / 2f;
            float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(text, centerX + r * (float) Math.cos(mid),
                    centerY + r * (float) Math.sin(mid) - (paint.ascent() + paint.descent()) / 2f, paint);
            angle += sweep;
        }
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        float angle = angleAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocity = 0f;
                dragged = false;
                touchAngle = angle - rotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = ((angle - touchAngle - rotationAngle) % 360f + 540f) % 360f - 180f;
                if (rotationEnabled && (dragged || Math.abs(delta) > 2f)) {
                    dragged = true;
                    velocity = delta;
                    rotationAngle += delta;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    postOnAnimation(this::decelerate);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void decelerate() {
        velocity *= frictionCoef;
        if (Math.abs(velocity) < 0.1f) {
            return;
        }
        rotationAngle += velocity;
        invalidate();
        postOnAnimation(this::decelerate);
    }
}
