package eve.data

/** An item type of the game, found in [EveData] by its [itemId]. */
open class EveItemType(val itemId: Int)
