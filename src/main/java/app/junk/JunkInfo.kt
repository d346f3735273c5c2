/*
 * Models one node of a tree of junk entries, with a numeric type, a size, an optional label,
 * package and path, and flags for visibility, expansion and selection. compareTo orders entries by
 * size but puts one localized title last, and getIcon picks a default drawable from the type when
 * none is set. Both read resources through AppContextHolder's application context, so it must be
 * set before either is called.
 */
package app.junk

import android.graphics.drawable.Drawable
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AppContextHolder
import java.util.ArrayList

/**
 * The nested children list forms the tree; because it is a val, callers change it in place rather
 * than replacing it.
 */
public data class JunkInfo(
    public var type: Int
,
    public var iconDrawable: Drawable? = null
,
    public var title: String? = null
,
    public var res: Int?
,
    public var size: Long = 0
,
    public var packageName: String? = null
,
    public var path: String? = null
,
    public val children: MutableList<JunkInfo> = ArrayList()
,
    public var isVisible: Boolean = false
,
    public var isExpanded: Boolean = true
,
    public var isCheck: Boolean = false
,
) : Comparable<JunkInfo> {
    // The "other system cache" entry always sorts last; all others are ordered by size.
    public override fun compareTo(other: JunkInfo): Int {
        // The label is looked up on every comparison, so sorting a long list does one resource
        // lookup per compare.
        val otherSystemCache = AppContextHolder.appContext.getString(R.string.tipsui_other_system_cache)
        // The title check runs before the size check, so a 10-byte entry with that title still
        // sorts after a 5 GB entry.
        return if (title == otherSystemCache) {
            1
        } else if (other.title == otherSystemCache) {
            -1
        } else {
            // Sizes are ascending: for sizes 300 and 120 this returns 1, so sorted() puts the
            // 120-byte entry first.
            if (size > other.size) {
                return 1
            } else if (size < other.size) {
                return -1
            } else {
                0
            }
        }
    }

    // Collects all descendants breadth-first.
    public fun getFlattenedChildren(): MutableList<JunkInfo> {
        // The receiver itself is never added to the result, only its descendants.
        val result = ArrayList<JunkInfo>()
        val queue = ArrayDeque<JunkInfo>()
        queue.addAll(children)
        // For example, children A (which has child A1) and B give A, B, A1, because A1 is queued
        // only after A and B.
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            result.add(current)
            if (current.children.isNotEmpty()) queue.addAll(current.children)
        }
        return result
    }

    // Returns the set icon, or a default one for the type without storing it.
    public fun getIcon(): Drawable? {
        var icon = iconDrawable
        if (icon == null) {
            // Several types share one drawable, and types 0 and 12, and any value above 22, take
            // the else branch and get the new-file icon.
            when (type) {
                1,2 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_corner_mark)
                }
                3,4,5 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_new_file)
                }
                6,7,8 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_big_file_0)
                }
                9,10 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_apk)
                }
                11 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_whitelist)
                }
                13,14 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_new_file)
                }
                15 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_big_file_0)
                }
                16,17,18,19 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_new_file)
                }
                20 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_icon_big_file_0)
                }
                21,22 -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_new_file)
                }
                else -> {
                    icon = AppContextHolder.appContext.getDrawable(R.mipmap.tipsui_new_file)
                }
            }
        }
        // The result can still be null, because Context.getDrawable may return null.
        return icon
    }

    /**
     * These are the type codes that getIcon switches on; TYPE_0 and TYPE_12 have no branch of
     * their own there.
     */
    public companion object {
        public const val TYPE_0: Int = 0

        public const val TYPE_1: Int = 1

        public const val TYPE_2: Int = 2

        public const val TYPE_3: Int = 3

        public const val TYPE_4: Int = 4

        public const val TYPE_5: Int = 5

        public const val TYPE_6: Int = 6

        public const val TYPE_7: Int = 7

        public const val TYPE_8: Int = 8

        public const val TYPE_9: Int = 9

        public const val TYPE_10: Int = 10

        public const val TYPE_11: Int = 11

        public const val TYPE_12: Int = 12

        public const val TYPE_13: Int = 13

        public const val TYPE_14: Int = 14

        public const val TYPE_15: Int = 15

        public const val TYPE_16: Int = 16

        public const val TYPE_17: Int = 17

        public const val TYPE_18: Int = 18

        public const val TYPE_19: Int = 19

        public const val TYPE_20: Int = 20

        public const val TYPE_21: Int = 21

        public const val TYPE_22: Int = 22
    }
}
