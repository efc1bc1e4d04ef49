/*
 * Converts a Double into an exact decimal digit string with a power-of-ten exponent, starting from
 * its toString text. It then rounds that digit string to a fixed scale or to significant digits
 * and prints it without exponent notation. Rounding works on characters, ties away from zero, so
 * results follow the printed decimal form.
 */
package eve.data.utils

/** The value [digits] × 10^[exponent], negated when [negative]. */
private data class Decimal(val negative: Boolean, val digits: String, val exponent: Int)

private fun Double.toDecimal(): Decimal {
    var s = toString()
    val negative = s.startsWith("-")
    if (negative) s = s.substring(1)

    var exp = 0
    val eIndex = s.indexOf('E')
    if (eIndex >= 0) {
        exp = s.substring(eIndex + 1).toInt()
        s = s.substring(0, eIndex)
    }

    val dot = s.indexOf('.')
    val (intPart, fracPart) =
        if (dot >= 0) s.substring(0, dot) to s.substring(dot + 1) else s to ""

    // Value = digits × 10^k, where k combines the exponent and the number of fractional digits.
    val k = exp - fracPart.length
    // Example: "1.25E-3" gives exp −3 and fracPart "25", so digits "125" and k −5, that is
    // 0.00125; leading zeros are stripped, and an empty result means zero, returned unsigned.
    val digits = (intPart + fracPart).trimStart('0')
    if (digits.isEmpty()) return Decimal(false, "0", 0)
    return Decimal(negative, digits, k)
}

/** Adds one to a string of decimal digits. */
private fun incrementDigitsByOne(s: String): String {
    val chars = s.toCharArray()
    for (i in chars.indices.reversed()) {
        if (chars[i] != '9') {
            chars[i]++
            return chars.concatToString()
        }
        // Each 9 passed turns to 0 and carries left until a smaller digit absorbs it.
        chars[i] = '0'
    }
    return "1" + chars.concatToString() // e.g. "999" -> "1000"
}

private fun formatFixed(digits: String, scale: Int, negative: Boolean): String {
    val d = digits.trimStart('0').ifEmpty { "0" }
    val body = if (scale == 0) {
        d
    } else {
        // Padding keeps at least one digit before the point, e.g. "5" at scale 2 becomes "005" and
        // then "0.05".
        val text = if (d.length <= scale) d.padStart(scale + 1, '0') else d
        val cut = text.length - scale
        text.substring(0, cut) + "." + text.substring(cut)
    }
    // A result of only zeros loses its sign, so −0.001 at scale 2 gives "0.00".
    val isZero = body.all { it !in '1'..'9' }
    return if (negative && !isZero) "-$body" else body
}

/** Rounds [value] to [scale] fractional digits, ties away from zero; scale=0 gives an integer. */
fun roundToScale(value: Double, scale: Int): String {
    val (negative, d, k) = value.toDecimal()
    if (d == "0") return formatFixed("0", scale, false)

    // Number of trailing digits of d that fall below the requested scale.
    val drop = -scale - k
    val kept = when {
        drop <= 0 -> d + "0".repeat(-drop)                    // multiply by 10^-drop
        else -> {
            // Example: 2.345 has d "2345" and k −3; at scale 2 drop is 1, the rounding digit is
            // '5', and base "234" becomes "235", printed "2.35". When drop exceeds the digit
            // count, the result is zero.
            val roundingDigit = if (drop <= d.length) d[d.length - drop] else '0'
            val base = if (drop < d.length) d.substring(0, d.length - drop) else "0"
            if (roundingDigit >= '5') incrementDigitsByOne(base) else base
        }
    }
    return formatFixed(kept, scale, negative)
}

private fun toPlainString(negative: Boolean, d: String, k: Int): String {
    // Value = d × 10^k.
    val body = when {
        k >= 0 -> d + "0".repeat(k)
        -k >= d.length -> "0." + "0".repeat(-k - d.length) + d
        else -> d.substring(0, d.length - (-k)) + "." + d.substring(d.length - (-k))
    }
    return if (negative) "-$body" else body
}

/** Rounds [value] to [digits] significant digits, ties away from zero. */
fun roundToSignificantDigits(value: Double, digits: Int): String {
    require(digits >= 1) { "The number of significant digits must be at least 1; got $digits" }
    val (negative, d, k) = value.toDecimal()
    if (d == "0") return "0"

    var roundedD = d
    var roundedK = k
    // Example: 123456.0 gives d "1234560" and k −1; for 3 digits overflow is 4, the next digit '4'
    // rounds down, and "123" with k 3 prints as "123000".
    val overflow = roundedD.length - digits
    if (overflow > 0) {
        val kept = roundedD.substring(0, digits)
        roundedD = if (roundedD[digits] >= '5') incrementDigitsByOne(kept) else kept
        roundedK += overflow
    }

    // Move trailing zero digits into the exponent, e.g. 120 -> 12 × 10^1.
    while (roundedD.length > 1 && roundedD.last() == '0') {
        roundedD = roundedD.dropLast(1)
        roundedK++
    }
    return stripTrailingZeros(toPlainString(negative, roundedD, roundedK))
}

/** Drops a redundant fractional part ("1.50" -> "1.5", "1.00" -> "1"); never touches integers. */
fun stripTrailingZeros(s: String): String {
    if ('.' !in s) return s
    val stripped = s.trimEnd('0')
    return if (stripped.endsWith('.')) stripped.dropLast(1) else stripped
}
