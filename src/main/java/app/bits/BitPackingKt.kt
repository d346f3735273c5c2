/*
 * Stores two 32-bit Ints or Float bit patterns in one Long and reads each half back.
 */
package app.bits

/**
 * Masking stops a negative low half's sign extension from filling the high bits.
 */
inline fun packFloats(high: Float, low: Float): Long = (low.toBits().toLong() and 0xffffffffL) or (high.toBits().toLong() shl 32)
inline fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
inline fun getHighFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
inline fun getLowFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
inline fun getHighInt(packed: Long): Int = (packed shr 32).toInt()
inline fun getLowInt(packed: Long): Int = (packed and 0xffffffffL).toInt()
