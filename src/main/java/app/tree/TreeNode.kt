package app.tree

/**
 * A row of an expandable list: it may hold child rows and be shown expanded or collapsed.
 */
interface TreeNode {
    var size: Int
    val children: MutableList<Any>?
    var isExpanded: Boolean
}
