/*
 * Draws an animated rain chart: a translucent filled curve through the graph's data points, a
 * horizontal axis with tick marks and labels beneath it, and dashed horizontal lines with labels
 * for the y values. Setting graph or resizing the view runs updateValues, which lays out the
 * labels and sets heightForGraph, the pixel height above the x labels that the chart uses. Once
 * the view is attached, an endlessly repeating animation calls buildGraph on each frame.
 * buildGraph advances four sine waves by elapsed wall-clock time and rebuilds graphPath, shifting
 * each point by the waves scaled by that point's error. onDraw only paints what these two methods
 * have stored.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph.GraphPoint
import com.galrotro.android.ui.utilities.TextAppearanceParser
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.spToPx
import kotlin.math.PI
import kotlin.math.sin
import kotlin.properties.Delegates
import kotlin.ranges.coerceIn

class WeatherRainGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Any assignment, even of the same value, recomputes the label layout; before the first layout
     * width and height are 0, so onSizeChanged repeats the same step.
     */
    var graph by Delegates.observable<Graph?>(null) { _, _, _ ->
        updateValues()
    }

    private val animation = object : Animation() {

        override fun willChangeTransformationMatrix(): Boolean = false

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)

            // interpolatedTime is ignored because wave motion comes from System.nanoTime in
            // buildGraph, and calling invalidate here keeps frames coming while the view is drawn.
            buildGraph()
            invalidate()
        }
    }.apply {
        interpolator = LinearInterpolator()
        // -1 is Animation.INFINITE, so this 1 s linear cycle never ends and only serves as a
        // per-frame callback.
        repeatCount = -1
        duration = 1000L
    }

    private val labelBounds = Rect()

    private val lineWidth = dpToPx(1f, context)

    private val graphPath = Path()
    private val graphMatrix = Matrix()
    /**
     * Uses the default fill style, so drawing graphPath fills the area between the curve and the
     * axis.
     */
    private val graphPaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.sg_brand_main_primary),
            (255f * .08f).toInt()
        )
    }

    /**
     * The maximum amplitudes add up to 1, so a point can move by at most its own error above or
     * below its y value.
     */
    private val waves = listOf(
        Wave(startOffset = .0f, frequency = -2f, waveLengthInDataPoints = 10, maxNormalizedAmplitude = 0.3f),
        Wave(startOffset = -0.1f, frequency = 1.9f, waveLengthInDataPoints = 7, maxNormalizedAmplitude = 0.3f),
        Wave(startOffset = 1.22f, frequency = -1f / 3f, waveLengthInDataPoints = 5, maxNormalizedAmplitude = 0.2f),
        Wave(startOffset = -2.1f, frequency = 1f / 2.7f, waveLengthInDataPoints = 3, maxNormalizedAmplitude = 0.2f)
    )

    /**
     * Timestamp of the previous buildGraph call; the first frame's step also includes the time
     * since construction.
     */
    private var lastTime = System.nanoTime()

    private val xAxisPaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, (255 * .16f).toInt())
        strokeWidth = lineWidth
    }

    private val xLabelPaint: TextPaint = TextAppearanceParser(context, R.style.SgTextAppearance_Selected3).toTextPaint()
    private val xLabelLefts = SparseArray<Float>()
    private var xLabelTop = 0f

    /**
     * Largest point x, used as the right edge of the data space; the fallback of 1 applies when
     * data is empty.
     */
    private var xMax = 1f

    private val yLinePaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, (255 * .16f).toInt())
        strokeWidth = lineWidth
        val dashLength = dpToPx(6f, context)
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), dpToPx(3f, context))
    }

    private val yLabelPaint: TextPaint = TextAppearanceParser(context, R.style.SgTextAppearance_Selected3).toTextPaint()
    private val yLabelSizes = SparseArray<Float>()
    private val yLabelTops = SparseArray<Float>()
    /**
     * Pixel distance from the top of the view down to the axis line; it equals the x label
     * baseline minus 18dp.
     */
    private var heightForGraph: Float = 0f
    /**
     * Each layout pass restarts shrinking from this original size, because the loop overwrites
     * yLabelPaint.textSize.
     */
    private val startingYLabelTextSize: Float = yLabelPaint.textSize

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateValues()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (getAnimation() == null) {
            startAnimation(animation)
        }
    }

    private fun updateValues() {
        graph?.run {
            data?.run {
                xMax = maxByOrNull { it.x }?.x ?: 1f

                // Starts at the bottom edge. Each label with text moves it to height minus that
                // label's bounds height, so the last such label sets the baseline shared by all x
                // labels.
                xLabelTop = height.toFloat()
                xLabels?.forEachIndexed { index, label ->
                    val x = if (label.label != null) {
                        xLabelPaint.getTextBounds(label.label, 0, label.label.length, labelBounds)
                        xLabelTop = height - labelBounds.height().toFloat()
                        // Centres the label on its data position, then clamps it inside the view
                        // with a lineWidth margin. Example: width 300, xMax 60, value 60 and a
                        // 40-wide label give left 280 and right 320, so left becomes 300 − 40 −
                        // lineWidth.
                        var labelLeft = ((label.value / xMax) * width) - (labelBounds.width() / 2)
                        val labelRight = labelLeft + labelBounds.width()
                        if (labelRight > width - lineWidth) {
                            labelLeft = (width - labelBounds.width() - lineWidth)
                        } else if (labelLeft < lineWidth) {
                            labelLeft = lineWidth
                        }

                        labelLeft
                    } else {
                        0f
                    }

                    xLabelLefts.put(index, x)
                }

                heightForGraph = xLabelTop - dpToPx(18f, context)
                // Each y label sits in the band between its own value and the next label's value
                // (maxY for the last label), with values mapped to pixels as (1 − value/maxY) ×
                // heightForGraph.
                yLabels?.forEachIndexed { index, label ->

                    var textSize = startingYLabelTextSize
                    val y = if (label.label != null) {
                        val nextValue = yLabels.getOrNull(index + 1)?.value ?: maxY
                        val nextHeightRatio: Float = 1f - (nextValue / maxY)
                        val currentHeightRatio = 1f - (label.value / maxY)
                        val top = nextHeightRatio * heightForGraph
                        val targetHeight = (currentHeightRatio * heightForGraph) - top

                        var result = 0f

                        // Shrink the text until it fits between this line and the next one
                        do {
                            yLabelPaint.textSize = textSize
                            yLabelPaint.getTextBounds(label.label, 0, label.label.length, labelBounds)
                            // Baseline that centres the text vertically in the band. Example: maxY
                            // 10, heightForGraph 100, value 5 and next 10 give top 0 and band 50,
                            // so text 20 high gets baseline 35.
                            result = top + (targetHeight + labelBounds.height()) / 2

                            if (labelBounds.height() < targetHeight) {
                                break
                            }

                            // Steps down by 1sp per try. The loop stops once the text is shorter
                            // than the band or the size reaches zero, and that final size is the
                            // one onDraw uses.
                            textSize -= 1f.spToPx(context)
                            if (textSize <= 0f) break
                        } while (true)
                        result
                    } else {
                        0f
                    }

                    yLabelSizes.put(index, textSize)
                    yLabelTops.put(index, y)
                }

                invalidate()
            }
        }
    }

    private fun buildGraph() {
        graphPath.reset()

        // Nanoseconds since the previous frame, turned into seconds before it reaches the waves.
        val time: Long = (System.nanoTime() - lastTime)
        lastTime = System.nanoTime()

        waves.forEach { it.cycle(time / 1_000_000_000f) }

        graph?.run {
            data?.let { data ->
                graph?.run {

                    var bx1: GraphPoint? = null
                    var bx0: GraphPoint? = null
                    var bx2: GraphPoint? = null
                    var bx3: GraphPoint? = null

                    // With no data this leaves buildGraph, so the path stays empty after reset and
                    // nothing is filled.
                    if (data.isEmpty()) return

                    bx0 = data.first()
                    bx1 = data.first()

                    // After reset the path starts at the data origin, so this edge runs from (0,
                    // 0) up to the first point.
                    graphPath.lineTo(bx1.x, getAdjustedY(bx1))

                    // Smooth curve through the points, control points at a fifth of the neighbours' distance
                    var i = 1
                    // Each pass draws one cubic segment from bx1 to lastStraightLine, using bx0 as
                    // the point before and bx2 as the point after; at either end the missing
                    // neighbour is the endpoint itself. Example with p0, p1, p2: the segment p0→p1
                    // and the segment p1→p2 both use p0 and p2 as neighbours.
                    var lastStraightLineAt = -1
                    var lastStraightLine: GraphPoint = bx1
                    while (i < data.count()) {
                        if (lastStraightLineAt != i) {
                            bx3 = data[i]
                            lastStraightLine = bx3
                        }

                        val next = i + 1
                        // At the last point i is not advanced, so bx2 repeats the segment's end
                        // point.
                        if (next < data.count()) i = next
                        bx2 = data[i]

                        val by0 = getAdjustedY(bx0!!)
                        val by1 = getAdjustedY(bx1!!)
                        val by2 = getAdjustedY(lastStraightLine)
                        val by3 = getAdjustedY(bx2!!)

                        val c1x = bx1.x + (lastStraightLine.x - bx0.x) * 0.2f
                        val c1y = by1 + (by2 - by0) * 0.2f

                        val c2x = lastStraightLine.x - (bx2.x - bx1.x) * 0.2f
                        val c2y = by2 - (by3 - by1) * 0.2f

                        graphPath.cubicTo(
                            c1x, c1y,
                            c2x, c2y,
                            lastStraightLine.x, by2
                        )

                        bx0 = bx1
                        bx1 = lastStraightLine
                        // Records that lastStraightLine has already been set to bx2 for the next
                        // pass, so the check at the top of the loop leaves it alone.
                        lastStraightLineAt = i

                        i = next
                        lastStraightLine = bx2
                    }

                    // Drops the shape down to the axis at the right and left edges so that the
                    // fill covers the area under the curve.
                    graphPath.lineTo(xMax, 0f)
                    graphPath.lineTo(0f, 0f)

                    // Maps data (x, y) to pixels (x × width/xMax, heightForGraph − y ×
                    // heightForGraph/maxY). Example: width 300, xMax 60, heightForGraph 200 and
                    // maxY 10 turn (30, 5) into (150, 100).
                    graphMatrix.setScale(1f, -1f)
                    graphMatrix.postScale(width / xMax, heightForGraph / maxY)
                    graphMatrix.postTranslate(0f, heightForGraph)

                    graphPath.transform(graphMatrix)
                }
            }
        }
    }

    private fun Graph.getAdjustedY(point: GraphPoint): Float {
        val orig = point.y
        // Each wave adds at most its maxNormalizedAmplitude at this x. The sum is scaled by the
        // point's error, and the result is clamped to [minY or 0, maxY]. Example: y 5, error 2 and
        // waves summing 0.4 give 5.8.
        val toAdd = waves.fold(0f) { sum, wave -> sum + wave.amplitude(point.x) * point.error }
        return (orig + toAdd).coerceIn(minY ?: 0f, maxY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        graph?.run {

            // Axis line along the bottom of the chart area, where data y 0 lands after the
            // transform.
            canvas.drawLine(0f, heightForGraph, width.toFloat(), heightForGraph, xAxisPaint)

            canvas.drawPath(graphPath, graphPaint)

            yLabels?.forEachIndexed { index, label ->
                if (label.label != null) {
                    if (label.value > 0) {
                        // Scales label.value by maxY, as the curve is. Value 0 sits on
                        // the x axis and gets no line.
                        val y = heightForGraph * (1f - label.value / maxY)
                        canvas.drawLine(0f, y, width.toFloat(), y, yLinePaint)
                    }

                    // Restores the size chosen in updateValues, because all y labels share one
                    // paint.
                    yLabelPaint.textSize = yLabelSizes.get(index, 0f)
                    canvas.drawText(label.label, 0f, yLabelTops.get(index, 0f), yLabelPaint)
                }
            }

            xLabels?.forEachIndexed { index, label ->
                if (label.label != null) {
                    // Same position as in updateValues, but clamped by half a line width so the
                    // 5dp tick stays fully inside the view.
                    val x = ((label.value / xMax) * width).coerceIn(lineWidth / 2, width - lineWidth / 2)

                    canvas.drawRect(
                        x - lineWidth / 2,
                        heightForGraph,
                        x + lineWidth / 2,
                        heightForGraph + dpToPx(5f, context),
                        xAxisPaint
                    )

                    // Uses the left edge from updateValues, with xLabelTop passed as the text
                    // baseline.
                    canvas.drawText(label.label, xLabelLefts.get(index, 0f), xLabelTop, xLabelPaint)
                }
            }
        }
    }

    private class Wave(
        startOffset: Float,
        private val frequency: Float,
        private val waveLengthInDataPoints: Int,
        private val maxNormalizedAmplitude: Float
    ) {

        /**
         * In radians; cycle advances it and amplitude adds it to the angle that depends on x.
         */
        private var phase: Float = startOffset

        fun cycle(timeDelta: Float) {
            if (timeDelta == 0f) return
            // Advances by π/frequency radians per second, so one full cycle takes 2×|frequency|
            // seconds and a negative frequency runs the wave backwards. Example: frequency −2
            // turns by −π/2 each second.
            phase += ((1.0 / frequency) * PI * timeDelta).toFloat()
        }

        fun amplitude(atXOffset: Float): Float {
            // The angle grows by π for every waveLengthInDataPoints units of x, so one full period
            // spans twice that distance in x.
            return (sin(phase + (atXOffset / waveLengthInDataPoints) * PI) * maxNormalizedAmplitude).toFloat()
        }
    }

    companion object
}
