/*
 * Declares five item-type kinds that each carry the id of the type they vary from. Each kind is an
 * EveItemType marked by a sealed interface, so every implementation sits in this package.
 */
package eve.data.types

import eve.data.EveItemType

/** An item type that is a variation of the type with id [variationParentTypeId]. */
sealed interface HasVariationParent {
    /**
     * A base type holds its own item id here, as the test and example data build them.
     */
    val variationParentTypeId: Int
}

class ModuleType(itemId: Int, override val variationParentTypeId: Int) : EveItemType(itemId), HasVariationParent

class DroneType(itemId: Int, override val variationParentTypeId: Int) : EveItemType(itemId), HasVariationParent

class ImplantType(itemId: Int, override val variationParentTypeId: Int) : EveItemType(itemId), HasVariationParent

class BoosterType(itemId: Int, override val variationParentTypeId: Int) : EveItemType(itemId), HasVariationParent

class EnvironmentType(itemId: Int, override val variationParentTypeId: Int) : EveItemType(itemId), HasVariationParent
