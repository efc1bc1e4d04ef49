/*
 * Indexes five lists of item types into maps keyed by item id, so a caller looks a type up by id
 * and gets null when no type of that kind has it. Modules, drones, boosters and environments are
 * reached through one lookup call each, while implants are exposed as the map itself.
 */
package eve.data

import eve.data.types.BoosterType
import eve.data.types.DroneType
import eve.data.types.EnvironmentType
import eve.data.types.ImplantType
import eve.data.types.ModuleType

/** The game's item types, each found by its [EveItemType.itemId]. */
class EveData(
    moduleTypes: List<ModuleType> = emptyList(),
    droneTypes: List<DroneType> = emptyList(),
    implantTypes: List<ImplantType> = emptyList(),
    boosterTypes: List<BoosterType> = emptyList(),
    environmentTypes: List<EnvironmentType> = emptyList(),
) {
    /**
     * associateBy keeps the last type when two share an item id, so ModuleType(1, 1) followed by
     * ModuleType(1, 5) leaves the second under key 1.
     */
    private val moduleTypes = moduleTypes.associateBy { it.itemId }
    private val droneTypes = droneTypes.associateBy { it.itemId }
    private val boosterTypes = boosterTypes.associateBy { it.itemId }
    private val environmentTypes = environmentTypes.associateBy { it.itemId }

    /** The implant types by their id. */
    val implantTypes: Map<Int, ImplantType> = implantTypes.associateBy { it.itemId }

    /**
     * Returns null for an id absent from the module types, even when another kind uses that id.
     */
    fun moduleType(typeId: Int) = moduleTypes[typeId]

    fun droneType(typeId: Int) = droneTypes[typeId]

    fun boosterType(typeId: Int) = boosterTypes[typeId]

    fun environmentType(typeId: Int) = environmentTypes[typeId]
}
