/*
 * The README's example: calls each public call on a few values and prints what comes back.
 */
package eve.data

import eve.data.types.DroneType
import eve.data.types.ModuleType
import eve.data.types.variationParentOrNull
import eve.data.utils.roundToDecimals
import eve.data.utils.roundToScale
import eve.data.utils.roundToSignificantDigits
import eve.data.utils.stripTrailingZeros

fun main() {
    for (value in listOf(2.345, -0.001, 9.995, 1.5E-5)) {
        println("roundToScale($value, 2) = ${roundToScale(value, 2)}")
    }
    for (value in listOf(123456.0, 9.99, 0.0012345)) {
        println("roundToSignificantDigits($value, 2) = ${roundToSignificantDigits(value, 2)}")
    }
    for (text in listOf("1.50", "1.00", "100")) {
        println("stripTrailingZeros(\"$text\") = ${stripTrailingZeros(text)}")
    }
    for (value in listOf(0.125, 2.675, -0.125)) {
        println("$value.roundToDecimals(2) = ${value.roundToDecimals(2)}")
    }

    // A base type is its own variation parent; a ship is none of the five kinds, so it has none.
    val types = listOf(
        ModuleType(100, 100), ModuleType(101, 100), DroneType(200, 200), DroneType(201, 200),
        EveItemType(300),
    )
    val eveData = EveData(
        moduleTypes = types.filterIsInstance<ModuleType>(),
        droneTypes = types.filterIsInstance<DroneType>(),
    )
    with(eveData) {
        for (type in types) {
            println("${type::class.simpleName} ${type.itemId}: variation parent ${type.variationParentOrNull?.itemId}")
        }
    }
}
