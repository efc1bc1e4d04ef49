/*
 * Resolves an item type's variation parent in two steps, needing an EveData context: it first
 * casts to HasVariationParent, then looks up the parent id in the EveData table for the concrete
 * subtype.
 */
package eve.data.types

import eve.data.EveData
import eve.data.EveItemType

/**
 * The item type this type is a variation of, or null if this type has no variation parent.
 */
context(eveData: EveData)
val EveItemType.variationParentOrNull: EveItemType?
    get() = (this as? HasVariationParent)
        ?.let {
            // This when has no else branch and is used as a value, so the compiler requires these
            // cases to cover every HasVariationParent subtype. Implants are found by indexing
            // implantTypes instead.
            when (it) {
                is ModuleType -> eveData.moduleType(it.variationParentTypeId)
                is DroneType -> eveData.droneType(it.variationParentTypeId)
                is ImplantType -> eveData.implantTypes[it.variationParentTypeId]
                is BoosterType -> eveData.boosterType(it.variationParentTypeId)
                is EnvironmentType -> eveData.environmentType(it.variationParentTypeId)
            }
        }
