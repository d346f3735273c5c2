package app.tree

/**
 * A row that can be ticked.
 */
interface Checkable {
    var checked: Boolean
}
