/*
 * Checks that variationParentOrNull, run with an EveData in scope, finds the stored base type of a
 * variant for each of the five kinds. It also checks that a type outside those kinds gets null.
 */
package eve.data.types

import eve.data.EveData
import eve.data.EveItemType
import kotlin.test.Test
import kotlin.test.assertNull
import kotlin.test.assertSame

class VariationParentTest {
    @Test
    fun findsTheVariationParentOfEachKind() {
        val module = ModuleType(1, 1)
        val drone = DroneType(2, 2)
        val implant = ImplantType(3, 3)
        val booster = BoosterType(4, 4)
        val environment = EnvironmentType(5, 5)
        // Each kind's list holds a base type whose parent id is its own id, plus a variant
        // pointing at that base.
        val eveData = EveData(
            moduleTypes = listOf(module, ModuleType(11, 1)),
            droneTypes = listOf(drone, DroneType(12, 2)),
            implantTypes = listOf(implant, ImplantType(13, 3)),
            boosterTypes = listOf(booster, BoosterType(14, 4)),
            environmentTypes = listOf(environment, EnvironmentType(15, 5)),
        )
        // The lookups run inside with(eveData), so variationParentOrNull is called with this data
        // in scope.
        with(eveData) {
            // assertSame demands the very base instance that was stored. The variant here is a
            // fresh object, yet its parent id 1 still finds module.
            assertSame(module, ModuleType(11, 1).variationParentOrNull)
            assertSame(drone, DroneType(12, 2).variationParentOrNull)
            assertSame(implant, ImplantType(13, 3).variationParentOrNull)
            assertSame(booster, BoosterType(14, 4).variationParentOrNull)
            assertSame(environment, EnvironmentType(15, 5).variationParentOrNull)
            // A plain EveItemType is none of the five kinds, so it has no parent id and yields
            // null.
            assertNull(EveItemType(20).variationParentOrNull)
        }
    }
}
