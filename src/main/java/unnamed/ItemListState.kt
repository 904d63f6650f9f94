/*
 * Holds a replaceable list of Item, which starts empty.
 */
package unnamed

class ItemListState {
    var items: List<Item> = emptyList()
}
