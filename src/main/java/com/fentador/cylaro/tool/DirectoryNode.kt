/*
 * Models one node of a directory tree that links back to its parent and holds a mutable list of
 * children. toString and equality leave out the parent, so printing or comparing a node does not
 * loop back up through the tree.
 */
package com.fentador.cylaro.tool

/**
 * 目录节点模型
 *
 * @param name 节点名称
 * @param isDirectory 是否为目录节点
 */
data class DirectoryNode(
    val parent: DirectoryNode?,
    val name: String,
    val size: Long,
    val isDirectory: Boolean,
    var children: MutableList<DirectoryNode>
) {
    // 不输出 children，避免与子节点的 parent 互相引用导致无限递归
    override fun toString(): String {
        return "DirectoryNode(parent=$parent, name='$name', size=$size, isDirectory=$isDirectory)"
    }

    // 不比较 parent，避免与子节点的 parent 互相引用导致无限递归
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectoryNode) return false
        // Children are compared recursively, so two nodes are equal only when their whole subtrees
        // match, wherever they sit in the tree; hashCode combines the same four fields.
        return name == other.name && size == other.size &&
            isDirectory == other.isDirectory && children == other.children
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + isDirectory.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
