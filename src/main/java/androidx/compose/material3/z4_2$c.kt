package androidx.compose.material3

import kotlin.jvm.internal.Lambda

/**
 * A filter that accepts every value.
 */
object `z4_2$c` : Lambda<Boolean>(1), (B4_2) -> Boolean {
    /**
     * The argument is never read, so no input is ever rejected.
     */
    override fun invoke(value: B4_2): Boolean {
        return true
    }
}
