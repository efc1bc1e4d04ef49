package eve.data.utils

import kotlin.test.Test
import kotlin.test.assertEquals

class RoundingTest {
    @Test
    fun roundsToDecimals() {
        assertEquals(0.13, 0.125.roundToDecimals(2))
        assertEquals(-0.13, (-0.125).roundToDecimals(2))
        assertEquals(1.23, 1.234.roundToDecimals(2))
        assertEquals(1.24, 1.236.roundToDecimals(2))
    }

    @Test
    fun settlesAnExactHalfByTheProductError() {
        // Each scaled product is exactly n.5 as a double; the true product lies below or above it.
        assertEquals(2.67, 2.675.roundToDecimals(2))
        assertEquals(0.01, 0.015.roundToDecimals(2))
        assertEquals(0.01, 0.005.roundToDecimals(2))
    }

    @Test
    fun returnsWholeMagnitudesAndNaNUnchanged() {
        // Scaled past 2^52, this value would come back changed by the scaling.
        val large = 1e20 / 3
        assertEquals(large, large.roundToDecimals(2))
        assertEquals(Double.NaN, Double.NaN.roundToDecimals(2))
    }
}
