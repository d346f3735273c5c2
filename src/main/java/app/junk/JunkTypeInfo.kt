package app.junk

import app.tree.Checkable
import app.tree.TreeNode

class JunkTypeInfo(
    var type: Int = TYPE_ONE,
    var enabled: Boolean = true,
    var title: String = "",
    var subItems: MutableList<JunkInfo> = ArrayList()
) : TreeNode, Checkable {

    override var size: Int = 0

    /**
     * The same list as subItems, not a copy, so changes made through children change subItems.
     */
    @Suppress("UNCHECKED_CAST")
    override val children: MutableList<Any>?
        get() = subItems as MutableList<Any>

    override var checked: Boolean = false

    override var isExpanded: Boolean = true

    /**
     * Breadth-first: direct sub-items first, then deeper levels. Nested children count here but
     * not in totalSize.
     */
    fun flattenItems(): List<JunkInfo> {
        val items = ArrayList<JunkInfo>()
        val waitQueue = ArrayDeque<JunkInfo>()
        waitQueue.addAll(subItems)
        while (waitQueue.isNotEmpty()) {
            val first = waitQueue.removeFirst()
            items.add(first)
            if (first.children.isNotEmpty()) {
                waitQueue.addAll(first.children)
            }
        }
        return items
    }

    fun anySelected() = flattenItems().any(JunkInfo::isCheck)

    /**
     * True when every file (an entry that holds no children) is ticked, or there are none.
     */
    fun allSelected() = flattenItems().filter { it.children.isEmpty() }.all(JunkInfo::isCheck)

    /**
     * What the clean deletes: the checked entries at any level that hold no children (a group's
     * size is its children's sum, and its children are ticked one by one).
     */
    fun selectedSize() = flattenItems().filter { it.isCheck && it.children.isEmpty() }.sumOf(JunkInfo::size)

    fun totalSize() = subItems.sumOf(JunkInfo::size)

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
        const val TYPE_SIX = 6
        const val TYPE_SEVEN = 7
        const val TYPE_EIGHT = 8
        const val TYPE_NINE = 9
    }
}
