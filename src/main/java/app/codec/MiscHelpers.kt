/*
 * Gathers static helpers reached through the companion object: range-checked reading of system
 * properties, small numeric and bit routines, index and range guards, pair insertion and removal
 * on flat arrays, closing a resource while keeping an earlier failure, and routines that fill
 * charts from count arrays. The chart routines parse each count into an entry, style a series with
 * it, wrap the series in a chart data object, set that on the chart and call invalidate last. No
 * mutable state is shared, so the methods can be called in any order.
 */
package app.codec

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
import java.io.Closeable
import java.util.ArrayList

class MiscHelpers {
    companion object {
        @JvmField
        val primaryHelper = MiscHelpers()

        @JvmField
        val secondaryHelper = MiscHelpers()

        @JvmField
        val tertiaryHelper = MiscHelpers()

        /**
         * Math.round adds 0.5 and floors, so halves go up: 1.23456 becomes 1.235, and -1.2345
         * becomes -1.234 because -1234.5 rounds up to -1234.
         */
        @JvmStatic
        fun roundToThousandths(value: Double): Double = Math.round(value * 1000.0) / 1000.0

        @JvmStatic
        fun roundToThousandthsAlt(value: Double): Double = roundToThousandths(value)

        @JvmStatic
        fun parseLongProperty(name: String, default: Long, min: Long, max: Long): Long {
            // A SecurityException is treated like an unset property, so the default comes back;
            // the default itself is never range-checked.
            val text = try { System.getProperty(name) } catch (e: SecurityException) { null }
            if (text == null) return default
            // A value that is not a whole number, such as "12.5" or "abc", throws rather than
            // falling back to the default.
            val parsed = text.toLongOrNull()
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$text'")
            // The range is inclusive at both ends, so parsed == max is accepted.
            if (parsed !in min..max) {
                throw IllegalStateException(
                    "System property '$name' should be in range $min..$max, but is '$parsed'"
                )
            }
            return parsed
        }

        /**
         * Bit 4 of mask replaces the lower bound with 1 and bit 8 replaces the upper bound with
         * Int.MAX_VALUE; otherwise firstDisallowed is passed on as the inclusive upper bound.
         * Example: mask 4 with firstAllowed 5 accepts 1. Because both bounds come from Int values,
         * the final toInt cannot lose bits.
         */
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

        /**
         * Maps 0 through 14 to the next index, and everything else, including 15 and negatives, to
         * 0; for example 14 gives 15 and 15 gives 0.
         */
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
        fun mixHashCode(currentHashCode: Int): Int {
            // Int multiplication wraps on overflow, so every input, including 0 and negatives,
            // yields a result without throwing.
            val mixedK1 = Integer.rotateLeft(currentHashCode * -862048943, 15) * 0x1b873593
            return mixedK1
        }

        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            // The identity test makes two nulls equal; after the null check, first.equals handles
            // a null second.
            if (first === second) return true
            if (first == null) return false
            return first == second
        }

        // Doubles a 16-byte block: shift left by one bit, folding the carry back in with 0x87.
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Only an exact 16-byte block is accepted; the input array is left unchanged and a new
            // one returned.
            if (value.size != 16) throw IllegalArgumentException("value must be a block.")
            val result = ByteArray(16)
            for (index in 0 until 16) {
                result[index] = (value[index].toInt() shl 1 and 0xfe).toByte()
                if (index < 15) {
                    // Each byte takes its own low seven bits shifted up plus the top bit of the
                    // next byte, so the bytes are read big-endian.
                    result[index] = ((value[index + 1].toInt() shr 7 and 1) or result[index].toInt()).toByte()
                }
            }
            // toInt sign-extends, so shr 7 yields all ones when the top bit of byte 0 is set and 0
            // otherwise; masking gives 0x87 or 0 to XOR into the last byte.
            result[15] = ((value[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
            return result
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
            // Fa needs at least nfa entries, and each must parse as an Int, or parseInt throws
            // NumberFormatException.
            for (i in 0 until nfa) {
                val bar = BarPoint(i.toFloat(), Integer.parseInt(Fa[i]).toFloat())
                rectangulo.add(bar)
            }
            grafica.xAxis.valueFormatter = LabelFormatter(xAxis)
            // Despite its name this holds the x axis, so the granularity of 1 applies to the x
            // axis.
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
            // Bars sit at x = 0, 1, 2, … so a width of 1 makes adjacent bars meet.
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
            // The count comes from Xa, so Fa must be at least as long as Xa.
            for (i in Xa.indices) {
                val value = Integer.parseInt(Fa[i]).toFloat()
                // Labels use Double.toString, so a class value of 2.0 shows as "2.0".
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
                // The Int count over a Float total gives a Float fraction that is rounded to two
                // decimals of a percent: count 3 of total 8 gives 0.375, then 3750 after scaling,
                // then 37.5.
                porcentaje = Math.round((Integer.parseInt(Fa[i]) / total.toFloat()) * 100f * 100.0) / 100.0
                // The slice label joins value and percentage, for example "2.0 | 37.5%".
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
                // The percentage comes first and the label goes on a second line, for example
                // "37.5%\nA". A null etiquetas throws only when nfa is above 0, since the loop
                // never runs for 0.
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
            // The spokes and their labels both go in ascending order of the values; the caller's
            // Xa keeps its own order.
            val ascending = Xa.indices.sortedBy { Xa[it] }
            // sortedBy is stable, so equal values keep their original order. Example: Xa = [3.0,
            // 1.0, 2.0] gives ascending = [1, 2, 0], so the spokes take Fa[1], Fa[2], Fa[0].
            for (i in ascending) {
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
            // The loop leaves n equal to Xa.size, so every label slot is filled.
            for (i in Xa.indices) {
                n++
            }
            val valores = arrayOfNulls<String?>(n)
            var g = 0
            for (i in ascending) {
                // Labels follow the same ascending order as the points, so with the example above
                // they read "1.0", "2.0", "3.0" and each stays beside its own count.
                valores[g] = Xa[i].toString()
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
            // Unlike configureRadarChart, this keeps the caller's order and uses the labels list
            // as given, so labels must already line up with Xa.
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
            // The mask stops the sign extension of r2 from filling the high half: -1.0f has bits
            // 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000.
            return r1 shl 32 or (r2 and 0xffffffffL)
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            var newarray = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(newarray, endIndex = index)
            array.copyInto(newarray, index + 2, index, array.size)
            newarray[index] = key
            newarray[index + 1] = value
            return newarray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the elements at index and index + 1 and closes the gap; [a, b, c, d] at index
            // 0 becomes [c, d]. The array must hold at least two elements.
            var newarray = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(newarray, endIndex = index)
            array.copyInto(newarray, index, index + 2, array.size)
            return newarray
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size - 1, so an empty collection accepts none.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: ${index}, size: ${size}")
            }
        }

        @JvmStatic
        fun checkNoNullElements(length: Int, elements: Array<Any?>) {
            // Only the first length slots are checked, and the first null found is reported.
            for (i in 0 until length) {
                if (elements[i] == null) {
                    throw NullPointerException("at index ${i}")
                }
            }
        }

        @JvmStatic
        fun checkPositionInBounds(index: Int, size: Int) {
            // size itself is accepted here, which allows a position just past the end, such as
            // appending.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: ${index}, size: ${size}")
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
            // IndexOutOfBoundsException; fromIndex 3, toIndex 2, size 5 reaches the
            // IllegalArgumentException.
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
                // With no earlier failure, any exception from close reaches the caller.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeFailure: Throwable) {
                        // The close failure is attached to cause and swallowed, so cause stays the
                        // primary exception.
                        cause.addSuppressed(closeFailure)
                    }
                }
            }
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
            // A zero bar and a zero line point at -0.5 make the line start at the left edge of the
            // first bar.
            val lin = BarPoint(-0.5f, 0f)
            val li = LinePoint(-0.5f, 0f)
            barras.add(lin)
            linea.add(li)
            for (i in 0 until nfa) {
                val bar = BarPoint(i.toFloat(), Fa[i].toFloat())
                // Line points sit at i + 0.5, the right edge of each bar; for nfa = 3 the line
                // runs through x = -0.5, 0.5, 1.5 and 2.5.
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
                // String.toFloat throws NumberFormatException for text that is not a number, and
                // the !! throws for a null entry.
                val bar = BarPoint(i.toFloat(), Fa[i]!!.toFloat())
                // Here the line passes through bar centres at x = i, not bar edges.
                val li2 = LinePoint(i.toFloat(), Fa[i]!!.toFloat())
                barras.add(bar)
                linea.add(li2)
            }
            // A trailing zero bar matches the one at -0.5; for nfa = 3 bars sit at -0.5, 0, 1, 2
            // and 2.5.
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
}
