/*
 * Pins the text that roundToScale, roundToSignificantDigits and stripTrailingZeros produce. The
 * cases cover half-up rounding, carries through nines, inputs whose Double string is in exponent
 * form, and the sign of results that round to zero.
 */
package eve.data.utils

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DecimalFormattingTest {
    @Test
    fun roundsToScale() {
        assertEquals("2.35", roundToScale(2.345, 2))
        assertEquals("2.34", roundToScale(2.344, 2))
        // A scale of 0 gives no decimal point and keeps the zeros of a whole number.
        assertEquals("1200", roundToScale(1200.0, 0))
    }

    @Test
    fun roundsToSignificantDigits() {
        // Digits past the third become zeros in plain notation, and the leading zeros of 0.0012345
        // are not counted.
        assertEquals("123000", roundToSignificantDigits(123456.0, 3))
        assertEquals("0.00123", roundToSignificantDigits(0.0012345, 3))
        // Asking for fewer than one significant digit throws IllegalArgumentException with exactly
        // this message.
        val error = assertFailsWith<IllegalArgumentException> { roundToSignificantDigits(1.0, 0) }
        assertEquals("The number of significant digits must be at least 1; got 0", error.message)
    }

    @Test
    fun stripsTrailingZeros() {
        assertEquals("1.5", stripTrailingZeros("1.50"))
        assertEquals("1", stripTrailingZeros("1.00"))
        // With no decimal point, the zeros of 100 are kept.
        assertEquals("100", stripTrailingZeros("100"))
    }

    @Test
    fun carriesThroughNines() {
        // Rounding 9.995 carries into a new digit: scale 2 still keeps two decimals as 10.00,
        // while two significant digits give 10.
        assertEquals("10.00", roundToScale(9.995, 2))
        assertEquals("10", roundToSignificantDigits(9.99, 2))
    }

    @Test
    fun readsExponentForm() {
        // Double.toString shows 1.5E-5 and 1.5E20 in exponent form, yet the output is plain
        // digits.
        assertEquals("0.00002", roundToScale(1.5E-5, 5))
        assertEquals("200000000000000000000", roundToSignificantDigits(1.5E20, 1))
    }

    @Test
    fun keepsSignUnlessRoundedToZero() {
        // -0.001 rounds to zero and drops its sign, while -0.005 and -1.25 round away from zero.
        assertEquals("0.00", roundToScale(-0.001, 2))
        assertEquals("-0.01", roundToScale(-0.005, 2))
        assertEquals("-1.3", roundToSignificantDigits(-1.25, 2))
        // Negative zero prints as 0 with no minus sign.
        assertEquals("0", roundToSignificantDigits(-0.0, 2))
    }
}
