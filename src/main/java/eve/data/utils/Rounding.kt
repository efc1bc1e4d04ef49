/*
 * Rounds a Double to a number of decimal places in floating point. It works on the magnitude and
 * restores the sign last, so halves round away from zero. An apparent exact half is settled by the
 * exact error of the scaling product.
 */
package eve.data.utils

import kotlin.math.abs
import kotlin.math.floor

private val PowersOfTen = DoubleArray(16).also {
    var power = 1.0
    for (i in it.indices) {
        it[i] = power
        power *= 10.0
    }
}

// At or above 2^52 a Double has no fractional part, so there is nothing left to round.
// The negated check also lets infinities and NaN pass through unchanged.
private const val MinWholeMagnitude = 4_503_599_627_370_496.0

fun Double.roundToDecimals(decimals: Int): Double {
    // decimals must lie in 0..15, or this index fails.
    val scale = PowersOfTen[decimals]
    val magnitude = abs(this)

    // Too large for a fraction to survive at this precision.
    if (!(magnitude * scale < MinWholeMagnitude)) return this

    val scaled = magnitude * scale
    val lowerInteger = floor(scaled)

    val roundUpToNearestInteger = when (scaled - lowerInteger) {
        in 0.0..<0.5 -> false
        // A fraction of exactly 0.5 may come from rounding in magnitude × scale; a non-negative
        // error means the true product is at least that half, so it rounds up.
        0.5 -> productError(magnitude, scale, scaled) >= 0
        else -> true
    }

    val rounded = if (roundUpToNearestInteger) lowerInteger + 1.0 else lowerInteger
    return if (this < 0) -(rounded / scale) else rounded / scale
}

/**
 * Exact rounding error of [product] = [a] × [b], computed by splitting both factors
 * into non-overlapping high and low parts.
 */
private fun productError(a: Double, b: Double, product: Double): Double {
    val aHigh = highPart(a); val aLow = a - aHigh
    val bHigh = highPart(b); val bLow = b - bHigh
    return aHigh * bHigh - product + aHigh * bLow + aLow * bHigh + aLow * bLow
}

/** Veltkamp: Error-free splitting of a double into two non-overlapping parts for exact product computation. */
private fun highPart(value: Double): Double {
    val c = 134_217_729.0 * value // 2^27 + 1
    return c - (c - value)
}
