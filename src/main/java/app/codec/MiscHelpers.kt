package app.codec

import adconfig.AdRequestInfo
import adconfig.AdSettings
import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.e_2
import androidx.emoji2.text.d_2
import androidx.emoji2.text.f_2
import animation.AnimVector
import chartcolors.ChartColors
import chartdata.BarPoint
import chartdata.BarSeries
import chartdata.BarSeriesData
import chartdata.CombinedSeriesData
import chartdata.LinePoint
import chartdata.LineSeries
import chartdata.LineSeriesData
import chartdata.PieSeries
import chartdata.PieSeriesData
import chartdata.PieSlice
import chartdata.RadarPoint
import chartdata.RadarSeries
import chartdata.RadarSeriesData
import chartformat.LabelFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.google.android.gms.internal.ads.ao1
import com.google.android.gms.internal.ads.b22
import com.google.android.gms.internal.ads.b52
import com.google.android.gms.internal.ads.fn1
import com.google.android.gms.internal.ads.gn1
import com.google.android.gms.internal.ads.gp
import com.google.android.gms.internal.ads.gq
import com.google.android.gms.internal.ads.h62
import com.google.android.gms.internal.ads.hq0
import com.google.android.gms.internal.ads.i42
import com.google.android.gms.internal.ads.ia2
import com.google.android.gms.internal.ads.io1
import com.google.android.gms.internal.ads.ja2
import com.google.android.gms.internal.ads.jb2
import com.google.android.gms.internal.ads.nn1
import com.google.android.gms.internal.ads.nq
import com.google.android.gms.internal.ads.pn1
import com.google.android.gms.internal.ads.qn1
import com.google.android.gms.internal.ads.r62
import com.google.android.gms.internal.ads.uo0
import com.google.android.gms.internal.ads.zo
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.z9_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.gms.internal.play_billing.x2_2
import com.google.android.gms.internal.play_billing.y2_2
import components.ComponentContainer
import components.InstanceFactory
import components.QualifiedType
import emoji.EmojiMarkerSpan
import flags.FlagSupplier
import geometry.PackedOffset
import model.ModelRegistry
import support.Checks
import support.IntBox
import textpack.RangePacking
import textrange.RangeBounds
import java.io.Closeable
import java.security.GeneralSecurityException
import java.text.BreakIterator
import java.util.ArrayList
import java.util.regex.Pattern

class MiscHelpers : InstanceFactory, uo0, h62, FlagSupplier {
    companion object {
        @JvmField
        var libraryCache: ComponentFactory? = null

        @JvmField
        val primaryHelper = MiscHelpers()

        @JvmField
        val secondaryHelper = MiscHelpers()

        @JvmField
        val valueFactory = x2_2()

        @JvmField
        val keyFactory = y2_2()

        @JvmField
        val tertiaryHelper = MiscHelpers()

        @JvmStatic
        fun isNotUnspecified(textUnit: Long): Boolean =
            textUnit != PackedOffset.UNSPECIFIED

        @JvmStatic
        fun newVectorLike(like: AnimVector): AnimVector = like.newVector()

        @JvmStatic
        fun roundToThousandths(value: Double): Double = Math.round(value * 1000.0) / 1000.0

        @JvmStatic
        fun roundToThousandthsAlt(value: Double): Double = roundToThousandths(value)

        @JvmStatic
        fun parseLongProperty(name: String, default: Long, min: Long, max: Long): Long {
            // A SecurityException while reading the property is treated like an absent property,
            // so the default is returned.
            val text = try { System.getProperty(name) } catch (e: SecurityException) { null }
            if (text == null) return default
            // A value that is not a whole number fails fast instead of falling back to the
            // default.
            val parsed = text.toLongOrNull()
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$text'")
            // Both min and max are inclusive. For example, min 1 and max 10 accept 10 but reject 0
            // and 11.
            if (parsed !in min..max) {
                throw IllegalStateException(
                    "System property '$name' should be in range $min..$max, but is '$parsed'"
                )
            }
            return parsed
        }

        @JvmStatic
        fun parseIntProperty(name: String, default: Int, firstAllowed: Int, firstDisallowed: Int, mask: Int): Int =
            parseLongProperty(
                name,
                default.toLong(),
                if (mask and 4 != 0) 1L else firstAllowed.toLong(),
                if (mask and 8 != 0) Int.MAX_VALUE.toLong() else firstDisallowed.toLong(),
            ).toInt()

        // Reads the bits of the value as an unsigned 64-bit number.
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        // Moves or shrinks span1 to account for the deletion of span2.
        @JvmStatic
        fun intersectSpans(span1: Long, span2: Long): Long {
            // span1 is moved or shrunk as if the characters of span2 were removed from the text.
            // Both are unpacked with RangeBounds and the result is repacked with RangePacking.
            var start = RangeBounds.start(span1)
            var end = RangeBounds.end(span1)
            // The spans overlap only when each starts before the other ends. Spans that only
            // touch, like [2,4) and [4,6), count as disjoint.
            if (RangeBounds.start(span2) < RangeBounds.end(span1) && RangeBounds.start(span1) < RangeBounds.end(span2)) {
                // span2 covers all of span1, so span1 collapses to an empty span at span2's start.
                // For example, [3,5) with span2 [2,8) gives [2,2).
                if (RangeBounds.start(span2) <= RangeBounds.start(span1) && RangeBounds.end(span1) <= RangeBounds.end(span2)) {
                    start = RangeBounds.start(span2)
                    end = start
                } else if (RangeBounds.start(span1) <= RangeBounds.start(span2) && RangeBounds.end(span2) <= RangeBounds.end(span1)) {
                    // span2 lies inside span1, so only the end moves back by span2's length. For
                    // example, [2,8) with span2 [4,6) gives [2,6).
                    end -= RangeBounds.length(span2)
                } else if (start < RangeBounds.end(span2) && RangeBounds.start(span2) <= start) {
                    // span2 covers the start of span1. The start snaps to span2's start and the
                    // end moves back by the deleted length. For example, [4,10) with span2 [2,6)
                    // gives [2,6).
                    start = RangeBounds.start(span2)
                    end -= RangeBounds.length(span2)
                } else {
                    // span2 covers the end of span1, so span1 is cut off where span2 begins. For
                    // example, [2,6) with span2 [4,10) gives [2,4).
                    end = RangeBounds.start(span2)
                }
            } else if (end > RangeBounds.start(span2)) {
                // span2 lies wholly before span1, so span1 shifts left by span2's length. A span2
                // at or after span1's end leaves span1 unchanged.
                start -= RangeBounds.length(span2)
                end -= RangeBounds.length(span2)
            }
            return RangePacking.pack(start, end)
        }

        @JvmStatic
        fun nextIndexOrZero(index: Int): Int = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            14 -> 15
            else -> 0
        }

        @JvmStatic
        fun escapeBytes(input: pi_2): String {
            val builder = StringBuilder(input.r())
            for (index in 0 until input.r()) {
                // Quote, apostrophe and backslash get a backslash escape. Control codes 7 to 13
                // use their C-style letter escapes.
                when (val current = input.d(index).toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Other non-printable values are written as a backslash and three octal
                        // digits. For example, 200 becomes \310. If d returns a negative byte, the
                        // masks still yield three digits, so -1 becomes \377.
                        if (current < 32 || current > 126) {
                            builder.append('\\')
                            builder.append(('0' + (current ushr 6 and 0x3)).toChar())
                            builder.append(('0' + (current ushr 3 and 0x7)).toChar())
                            builder.append(('0' + (current and 0x7)).toChar())
                        } else {
                            builder.append(current.toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun mixHashCode(currentHashCode: Int): Int {
            // This is the MurmurHash3 32-bit k1 mixing step: multiply, rotate left 15, multiply.
            // Integer multiplication wraps on overflow.
            val mixedK1 = Integer.rotateLeft(currentHashCode * -862048943, 15) * 0x1b873593
            return mixedK1
        }

        @JvmStatic
        fun createSessionAdapter(context: Context, adFormat: pn1): fn1 {
            if (nn1.a()) {
                val capability: gq? = when (adFormat.ordinal) {
                    4, 5 -> nq.c
                    6, 18, 20, 23, 31, 32 -> nq.d
                    39, 40 -> nq.e
                    13 -> nq.b
                    14, 15, 16 -> nq.c
                    else -> null
                }
                if (capability != null) {
                    // This cast throws if the capability's value is not a Boolean.
                    val enabled = capability.d() as Boolean
                    if (enabled) {
                        return gn1(context, adFormat)
                    }
                }
            }
            return ao1()
        }

        @JvmStatic
        fun logOmidError(message: String, error: Exception) {
            io1.a!!
            Log.e("OMIDLIB", message, error)
        }

        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            // Two nulls are equal. A null first with a non-null second is not equal.
            if (first === second) return true
            if (first == null) return false
            return first == second
        }

        // Doubles a 16-byte block: shift left by one bit, folding the carry back in with 0x87.
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            if (value.size != 16) throw IllegalArgumentException("value must be a block.")
            val result = ByteArray(16)
            for (index in 0 until 16) {
                // Each byte is shifted left, and the mask drops the bit pushed past bit 7.
                result[index] = (value[index].toInt() shl 1 and 0xfe).toByte()
                if (index < 15) {
                    // The top bit of the next byte becomes the low bit of this one. The last byte
                    // has no next byte, so it is left for the carry fold below.
                    result[index] = ((value[index + 1].toInt() shr 7 and 1) or result[index].toInt()).toByte()
                }
            }
            // shr on the sign-extended byte gives -1 when the top bit of value[0] is set and 0
            // otherwise. Masking with 0x87 therefore XORs the reduction constant into the last
            // byte only when a bit was carried out.
            result[15] = ((value[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
            return result
        }

        @JvmStatic
        fun createSessionForAd(
            context: Context,
            adFormat: pn1,
            sessionConfig: qn1,
            adRequest: AdRequestInfo,
        ): fn1 {
            val sessionAdapter = createSessionAdapter(context, adFormat)
            // Only gn1 adapters are prepared. An ao1 is returned without any setup.
            if (sessionAdapter is gn1) {
                val adapter = sessionAdapter as gn1
                adapter.h()
                adapter.a(sessionConfig)
                val identifier = adRequest.identifier
                val matches: Boolean
                // An empty or null identifier never matches. Otherwise the whole identifier must
                // match the regex stored under gp.O7 for c0 to be called.
                if (TextUtils.isEmpty(identifier)) {
                    matches = false
                } else {
                    val flag: zo = gp.O7
                    matches = Pattern.matches(AdSettings.instance.flagStore.a(flag) as String, identifier)
                }
                if (matches) {
                    adapter.c0(adRequest.identifier)
                }
            }
            return sessionAdapter
        }

        @JvmStatic
        @Synchronized
        fun getOrCreateLibrary(libraryName: String?): NativeLibrary? {
            // A null libraryName throws NullPointerException before any cache access.
            val firelogEventType = libraryName ?: throw NullPointerException("Null libraryName")
            // enableFirelog is always 0x3 here, so the cached branch below is always taken.
            val enableFirelog = 0x1 or 0x2
            if (enableFirelog == 0x3) {
                val options = LogOptions(firelogEventType, true, 1)
                // The cache is created lazily under the class lock, and every later call reuses
                // that one ComponentFactory.
                synchronized(MiscHelpers::class.java) {
                    if (libraryCache == null) {
                        libraryCache = ComponentFactory()
                    }
                    return libraryCache!!.get(options) as NativeLibrary?
                }
            }
            val missing = StringBuilder()
            if (enableFirelog and 1 == 0) {
                missing.append(" enableFirelog")
            }
            if (enableFirelog and 2 == 0) {
                missing.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + missing)
        }

        @JvmStatic
        fun configureBarChart(
            grafica: BarChart,
            nfa: Int,
            xAxis: ArrayList<String?>?,
            Fa: Array<String?>
        ) {
            grafica.axisLeft.enabled = true
            grafica.axisRight.enabled = false
            grafica.axisLeft.textColor = -0x00000001
            grafica.xAxis.textColor = -0x00000001
            grafica.xAxis.position = 2
            grafica.axisLeft.setMinimum(0f)
            grafica.xAxis.drawGridLines = false
            grafica.axisLeft.drawGridLines = false
            grafica.xAxis.labelsEnabled = true
            grafica.setDragEnabled(true)
            grafica.q(0f)
            val rectangulo = ArrayList<BarPoint?>()
            for (i in 0 until nfa) {
                // Each Fa entry must parse as an Int, or NumberFormatException is thrown. nfa must
                // not exceed the size of Fa.
                val bar = BarPoint(i.toFloat(), Integer.parseInt(Fa[i]).toFloat())
                rectangulo.add(bar)
            }
            grafica.xAxis.valueFormatter = LabelFormatter(xAxis)
            val leftAxis = grafica.xAxis
            leftAxis.granularity = 1f
            leftAxis.granularityEnabled = true
            grafica.xAxis.granularityEnabled = true
            val mod = BarSeries("Bars", rectangulo)
            mod.spacing = 0f
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x00000001)
            mod.applyStyle()
            val mod1 = BarSeriesData(mod)
            mod1.barWidth = 1f
            grafica.setFitBars(true)
            grafica.setData(mod1)
            grafica.description.text = "Bars"
            grafica.description.enabled = false
            grafica.legend.enabled = false
            grafica.e()
            grafica.invalidate()
        }

        @JvmStatic
        fun configureBarChartFromValues(
            barChart: BarChart,
            Xa: DoubleArray,
            Fa: Array<String?>
        ) {
            barChart.axisLeft.enabled = true
            barChart.axisRight.enabled = false
            barChart.axisLeft.textColor = -0x00000001
            barChart.xAxis.textColor = -0x00000001
            barChart.xAxis.position = 2
            barChart.axisLeft.setMinimum(0f)
            barChart.xAxis.drawGridLines = false
            barChart.axisLeft.drawGridLines = false
            barChart.xAxis.labelsEnabled = true
            barChart.setDragEnabled(true)
            barChart.q(0f)
            val entries = ArrayList<BarPoint>()
            val labels = ArrayList<String?>()
            for (i in Xa.indices) {
                // Fa must hold at least as many entries as Xa, and each entry must parse as an
                // Int.
                val value = Integer.parseInt(Fa[i]).toFloat()
                labels.add(Xa[i].toString())
                entries.add(BarPoint(i.toFloat(), value))
            }
            barChart.xAxis.valueFormatter = LabelFormatter(labels)
            val leftAxis = barChart.xAxis
            leftAxis.granularity = 1f
            leftAxis.granularityEnabled = true
            barChart.xAxis.granularityEnabled = true
            val mod = BarSeries("Bars", entries)
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x00000001)
            mod.applyStyle()
            val mod1 = BarSeriesData(mod)
            barChart.setFitBars(true)
            barChart.setData(mod1)
            barChart.description.enabled = false
            barChart.legend.enabled = false
            barChart.e()
            barChart.invalidate()
        }

        @JvmStatic
        fun configurePieChart(
            grafica: PieChart,
            total: Int,
            Xa: DoubleArray,
            Fa: Array<String?>
        ) {
            var porcentaje: Double
            val rectangulo = ArrayList<PieSlice?>()
            for (i in Xa.indices) {
                // The percentage is rounded to two decimals. For example, 1 of 3 gives 33.33.
                porcentaje = Math.round((Integer.parseInt(Fa[i]) / total.toFloat()) * 100f * 100.0) / 100.0
                val slice = PieSlice(Integer.parseInt(Fa[i]).toFloat(), Xa[i].toString() + " | " + porcentaje + "%")
                rectangulo.add(slice)
            }
            val mod = PieSeries("circular", rectangulo)
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x00000001)
            mod.applyStyle()
            grafica.setData(PieSeriesData(mod))
            grafica.description.enabled = false
            grafica.setCenterText("cirular")
            grafica.animate()
            grafica.invalidate()
        }

        @JvmStatic
        fun configurePieChartWithLabels(
            grafica: PieChart,
            total: Int,
            nfa: Int,
            etiquetas: ArrayList<String?>?,
            Fa: Array<String?>
        ) {
            var porcentaje: Double
            val rectangulo = ArrayList<PieSlice?>()
            for (i in 0 until nfa) {
                porcentaje = Math.round((Integer.parseInt(Fa[i]) / total.toFloat()) * 100f * 100.0) / 100.0
                val texto = "$porcentaje%\n" + etiquetas!![i]
                val slice = PieSlice(Integer.parseInt(Fa[i]).toFloat(), texto)
                rectangulo.add(slice)
            }
            val mod = PieSeries("pieChart", rectangulo)
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x1000000)
            mod.applyStyle()
            grafica.setData(PieSeriesData(mod))
            grafica.description.enabled = false
            grafica.legend.enabled = false
            grafica.setCenterText("pieChart")
            grafica.animate()
            grafica.invalidate()
        }

        @JvmStatic
        fun configureRadarChart(grafica: RadarChart, Xa: DoubleArray, Fa: Array<String?>) {
            val rectangulo = ArrayList<RadarPoint?>()
            for (i in Xa.indices) {
                val point = RadarPoint(Integer.parseInt(Fa[i]).toFloat())
                rectangulo.add(point)
            }
            val mod = RadarSeries(rectangulo)
            mod.setColor(-16776961)
            mod.setValueColor(-0x00000001)
            mod.setLineWidth(2f)
            mod.setValueColor(-16776961)
            mod.applyStyle()
            var n = 0
            for (i in Xa.indices) {
                n++
            }
            val valores = arrayOfNulls<String?>(n)
            // This sorts the caller's Xa array in place. The labels are filled in ascending order,
            // while the points above keep the original order of Fa.
            Xa.sort()
            var g = 0
            for (i in Xa) {
                valores[g] = i.toString()
                g++
            }
            val mod1 = RadarSeriesData(mod)
            grafica.xAxis.valueFormatter = LabelFormatter(valores)
            grafica.setData(mod1)
            grafica.description.enabled = false
            grafica.animate()
            grafica.invalidate()
        }

        @JvmStatic
        fun configureRadarChartWithLabels(
            radarChart: RadarChart,
            labels: ArrayList<String?>?,
            Xa: DoubleArray,
            Fa: Array<String?>
        ) {
            val entries = ArrayList<RadarPoint?>()
            for (i in Xa.indices) {
                val point = RadarPoint(Integer.parseInt(Fa[i]).toFloat())
                entries.add(point)
            }
            val mod = RadarSeries(entries)
            mod.setColor(-16776961)
            mod.setLineWidth(2f)
            mod.setValueColor(-16776961)
            mod.applyStyle()
            val mod1 = RadarSeriesData(mod)
            radarChart.xAxis.valueFormatter = LabelFormatter(labels)
            radarChart.legend.enabled = false
            radarChart.setData(mod1)
            radarChart.description.enabled = false
            radarChart.animate()
            radarChart.invalidate()
        }

        @JvmStatic
        fun packFloats(v1: Float, v2: Float): Long {
            val r1 = java.lang.Float.floatToIntBits(v1).toLong()
            val r2 = java.lang.Float.floatToIntBits(v2).toLong()
            // Bits of v1 go to the high 32 bits and bits of v2 to the low 32 bits. The mask stops
            // a negative v2 from sign-extending over v1. For example, 1f and 2f give
            // 0x3F80000040000000.
            return r1 shl 32 or (r2 and 0xffffffffL)
        }

        @JvmStatic
        fun newZeroState(): IntBox = IntBox(0)

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The array grows by two. For example, [a,b] with index 2, key k and value v becomes
            // [a,b,k,v]. index must be between 0 and array.size.
            var newarray = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(newarray, endIndex = index)
            array.copyInto(newarray, index + 2, index, array.size)
            newarray[index] = key
            newarray[index + 1] = value
            return newarray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // The key/value pair at index and index + 1 is dropped. For example, [a,b,k,v] with
            // index 2 becomes [a,b].
            var newarray = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(newarray, endIndex = index)
            array.copyInto(newarray, index, index + 2, array.size)
            return newarray
        }

        @JvmStatic
        fun withAlpha(modifier: e_2, alpha: Float): e_2 {
            val current = modifier
            // An alpha of exactly 1 returns the same modifier without adding a layer.
            if (alpha == 1.0f) {
                return current
            }
            return androidx.compose.ui.graphics.a_2.b(current, alpha, null, true, 126971)
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // The valid range is 0 to size - 1.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: ${index}, size: ${size}")
            }
        }

        @JvmStatic
        fun checkNoNullElements(length: Int, elements: Array<Any?>) {
            for (i in 0 until length) {
                if (elements[i] == null) {
                    throw NullPointerException("at index ${i}")
                }
            }
        }

        @JvmStatic
        fun checkPositionInBounds(index: Int, size: Int) {
            // Unlike checkIndex, size itself is accepted, as a position one past the end.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: ${index}, size: ${size}")
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // The bounds are checked before the order, so an out-of-range pair throws
            // IndexOutOfBoundsException even when fromIndex > toIndex.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending cause, a close failure propagates. Otherwise the close failure
                // is attached to cause as suppressed and the original error wins.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeFailure: Throwable) {
                        cause.addSuppressed(closeFailure)
                    }
                }
            }
        }

        @JvmStatic
        fun copyVector(source: AnimVector): AnimVector {
            val target = newVectorLike(source)
            // The copy has the size of the vector created by newVectorLike, and each element is
            // copied by index.
            for (index in 0 until target.size) {
                target.set(index, source.get(index))
            }
            return target
        }

        // Uses EmojiCompat's boundaries when it is loaded so emoji sequences stay whole.
        @JvmStatic
        fun nextGraphemeBoundary(current: Int, text: String): Int {
            // EmojiCompat is used only when it is loaded and reports state 0x1. Otherwise
            // BreakIterator decides.
            val out: d_2? = if (d_2.c()) {
                val instance = d_2.a()
                if (instance.b() == 0x1) instance else null
            } else {
                null
            }
            if (out != null) {
                Checks.checkState("Not initialized yet", out.b() == 0x1)
                val processor: f_2 = out.e.b
                // An EmojiMarkerSpan at current means the boundary is that span's end. Otherwise
                // the processor scans 16 chars on each side of current.
                val nextGraphemeBoundary = if (current >= 0 && current < text.length) {
                    val spanned = (text as CharSequence) as? Spanned
                    val spans = spanned?.getSpans(current, current + 1, EmojiMarkerSpan::class.java)
                    if (spanned != null && spans != null && spans.isNotEmpty()) {
                        spanned.getSpanEnd(spans[0])
                    } else {
                        processor.c(
                            text, Math.max(0, current - 16), Math.min(text.length, current + 16), Int.MAX_VALUE, true,
                            f_2.c_2(current)
                        ).c
                    }
                } else {
                    -0x1
                }
                // -1 means EmojiCompat found no boundary, so the search falls back to the platform
                // character iterator.
                if (nextGraphemeBoundary != -0x1) {
                    return nextGraphemeBoundary
                }
            }
            val nextGraphemeBoundary2 = BreakIterator.getCharacterInstance()
            nextGraphemeBoundary2.setText(text)
            return nextGraphemeBoundary2.following(current)
        }

        @JvmStatic
        fun previousGraphemeBoundary(current: Int, text: String): Int {
            val out: d_2? = if (d_2.c()) {
                val instance = d_2.a()
                if (instance.b() == 0x1) instance else null
            } else {
                null
            }
            if (out != null) {
                // The boundary before current is found by looking at the char just before it,
                // clamped at 0.
                val before = Math.max(0x0, current - 0x1)
                Checks.checkState("Not initialized yet", out.b() == 0x1)
                val processor: f_2 = out.e.b
                val previousGraphemeBoundary = if (before >= 0 && before < text.length) {
                    val spanned = (text as CharSequence) as? Spanned
                    val spans = spanned?.getSpans(before, before + 1, EmojiMarkerSpan::class.java)
                    if (spanned != null && spans != null && spans.isNotEmpty()) {
                        // An emoji span covering that char means its start is the boundary.
                        spanned.getSpanStart(spans[0])
                    } else {
                        processor.c(
                            text, Math.max(0, before - 16), Math.min(text.length, before + 16), Int.MAX_VALUE, true,
                            f_2.c_2(before)
                        ).b
                    }
                } else {
                    -0x1
                }
                if (previousGraphemeBoundary != -0x1) {
                    return previousGraphemeBoundary
                }
            }
            val previousGraphemeBoundary2 = BreakIterator.getCharacterInstance()
            previousGraphemeBoundary2.setText(text)
            return previousGraphemeBoundary2.preceding(current)
        }

        @JvmStatic
        fun configureCombinedChart(
            grafica: CombinedChart,
            nfa: Int,
            etiquetas: ArrayList<String?>?,
            Fa: IntArray
        ) {
            grafica.axisLeft.enabled = true
            grafica.axisRight.enabled = false
            grafica.axisLeft.textColor = -0x00000001
            grafica.xAxis.textColor = -0x00000001
            grafica.xAxis.position = 2
            grafica.axisLeft.setMinimum(0f)
            grafica.xAxis.drawGridLines = false
            grafica.axisLeft.drawGridLines = false
            grafica.xAxis.labelsEnabled = true
            grafica.setDragEnabled(true)
            grafica.q(0f)
            val barras = ArrayList<BarPoint?>()
            val linea = ArrayList<LinePoint?>()
            // A zero-height bar and line point at -0.5 are placed before the first bin.
            val lin = BarPoint(-0.5f, 0f)
            val li = LinePoint(-0.5f, 0f)
            barras.add(lin)
            linea.add(li)
            for (i in 0 until nfa) {
                val bar = BarPoint(i.toFloat(), Fa[i].toFloat())
                // Line points sit at i + 0.5. For example, bin 2 is plotted at x = 2.5.
                val li2 = LinePoint((i + 0.5).toFloat(), Fa[i].toFloat())
                barras.add(bar)
                linea.add(li2)
            }
            grafica.xAxis.valueFormatter = LabelFormatter(etiquetas)
            val leftAxis = grafica.xAxis
            leftAxis.granularity = 1f
            leftAxis.granularityEnabled = true
            grafica.xAxis.granularityEnabled = true
            val mod = BarSeries("Frecuencia", barras)
            mod.spacing = 0f
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x00000001)
            mod.applyStyle()
            val mod1 = BarSeriesData(mod)
            mod1.barWidth = 1f
            val mod2 = LineSeries("Pol\u00edgono de Frecuencia", linea)
            mod2.setColor(-0x00000001)
            mod2.drawCircles = false
            mod2.setValueColor(-0x00000001)
            mod2.setLineWidth(2.5f)
            val mod3 = LineSeriesData(mod2)
            val mod4 = CombinedSeriesData()
            mod4.barData = mod1
            // notifyChanged runs after each data set is attached, so the combined data
            // recalculates its bounds.
            mod4.notifyChanged()
            mod4.lineData = mod3
            mod4.notifyChanged()
            grafica.setData(mod4)
            grafica.description.enabled = false
            grafica.legend.enabled = false
            grafica.e()
            grafica.invalidate()
        }

        @JvmStatic
        fun configureCombinedChartWithLabels(
            grafica: CombinedChart,
            nfa: Int,
            etiquetas: ArrayList<String?>?,
            Fa: Array<String?>
        ) {
            grafica.axisLeft.enabled = true
            grafica.axisRight.enabled = false
            grafica.axisLeft.textColor = -0x00000001
            grafica.xAxis.textColor = -0x00000001
            grafica.xAxis.position = 2
            grafica.axisLeft.setMinimum(0f)
            grafica.xAxis.drawGridLines = false
            grafica.axisLeft.drawGridLines = false
            grafica.xAxis.labelsEnabled = true
            grafica.setDragEnabled(true)
            grafica.q(0f)
            val barras = ArrayList<BarPoint?>()
            val linea = ArrayList<LinePoint?>()
            val lin = BarPoint(-0.5f, 0f)
            barras.add(lin)
            for (i in 0 until nfa) {
                // The !! throws for any null entry among the first nfa.
                val bar = BarPoint(i.toFloat(), Fa[i]!!.toFloat())
                val li2 = LinePoint(i.toFloat(), Fa[i]!!.toFloat())
                barras.add(bar)
                linea.add(li2)
            }
            // A zero-height closing bar at nfa - 0.5 pairs with the opening bar at -0.5.
            val lit = BarPoint((nfa - 0.5).toFloat(), 0f)
            barras.add(lit)
            grafica.xAxis.valueFormatter = LabelFormatter(etiquetas)
            val leftAxis = grafica.xAxis
            leftAxis.granularity = 1f
            leftAxis.granularityEnabled = true
            grafica.xAxis.granularityEnabled = true
            val mod = BarSeries("Frecuencia", barras)
            mod.spacing = 0f
            mod.setColors(ChartColors.palette)
            mod.setValueColor(-0x00000001)
            mod.applyStyle()
            val mod1 = BarSeriesData(mod)
            mod1.barWidth = 1f
            val mod2 = LineSeries("Pol\u00edgono de Frecuencia", linea)
            mod2.setColor(-0x00000001)
            mod2.drawCircles = false
            mod2.setValueColor(-0x00000001)
            mod2.setLineWidth(2.5f)
            val mod3 = LineSeriesData(mod2)
            val mod4 = CombinedSeriesData()
            mod4.barData = mod1
            mod4.notifyChanged()
            mod4.lineData = mod3
            mod4.notifyChanged()
            grafica.setData(mod4)
            grafica.description.enabled = false
            grafica.legend.enabled = false
            grafica.e()
            grafica.invalidate()
        }

        @JvmStatic
        fun throwInvalidApplier(): Unit = error("Invalid applier")
    }

    override fun get(): Any? =
        (z9_2.A.get() as ca_2).O()

    override fun d(mutableProto: Any?) {
        (mutableProto as hq0).m0()
    }

    @Throws(GeneralSecurityException::class)
    override fun k(byteString: b22): r62 {
        val params = byteString as i42
        val builder: ia2 = ja2.F()
        // These are the KeyData fields for an XChaCha20Poly1305 key: type URL, the serialized jb2
        // key and the key material taken from params.a.
        builder.s("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")
        builder.t(jb2.H().d())
        builder.r(b52.b(params.a))
        return r62.b(builder.o() as ja2)
    }

    override fun createFromContainer(v: ComponentContainer): Any? =
        ModelRegistry(v.setOf(QualifiedType.of(ModelRegistry.ModelEntry::class.java)))
}
