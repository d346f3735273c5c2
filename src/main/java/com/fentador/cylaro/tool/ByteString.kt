package com.fentador.cylaro.tool

import android.os.Parcelable

import java.util.Arrays

import kotlinx.parcelize.Parcelize

/**
 * The array is held without copying, so later writes to it show through. Only the constructor's
 * bytes are parcelled. The utf8 cache is rebuilt after unparcelling.
 */
@Parcelize
class ByteString internal constructor(
    val bytes: ByteArray
) : Comparable<ByteString>, Parcelable {
    /**
     * Returns the UTF-8 [String] decoding of this byte string. Returns a cached value in subsequent
     * invocations.
     */
    private var utf8: String? = null

    val size: Int
        get() = bytes.size

    /** Returns this 'Byte' string in UTF-8 format. */
    override fun toString(): String {
        // Unsynchronized. A race only decodes the same bytes twice. Invalid UTF-8 sequences decode
        // to U+FFFD.
        var cachedUtf8 = utf8
        if (cachedUtf8 == null) {
            cachedUtf8 = String(bytes, Charsets.UTF_8)
            utf8 = cachedUtf8
        }
        return cachedUtf8
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by content only. null or any other type returns false.
        if (other?.javaClass != ByteString::class.java) return false
        return contentEquals(other as ByteString)
    }

    /** Returns true if `this` ends with `suffix`.  */
    fun endsWith(suffix: ByteString): Boolean {
        // A suffix longer than this gives a negative offset, which regionMatches rejects.
        return regionMatches(suffix, bytes.size - suffix.bytes.size)
    }

    /** Returns true if `this` contains `substring`.  */
    fun contains(substring: ByteString): Boolean {
        return indexOf(substring) != -1
    }

    /** Hash code.  */
    override fun hashCode(): Int {
        // Content-based, so it agrees with equals.
        val result = bytes.contentHashCode()
        return result
    }

    operator fun get(index: Int): Byte {
        return bytes[index]
    }

    /** Returns a copy of the bytes in this `ByteString` with a trailing zero byte appended.  */
    fun copyOfFilled(): ByteArray {
        // Result size is size + 1, and the last element is 0.
        return bytes.plus(0.toByte())
    }

    /** Returns a byte array containing a copy of the bytes in this `ByteString`.  */
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun compareTo(other: ByteString): Int {
        return compareBytes(bytes, other.bytes)
    }

    /** Compares byte by byte as signed values, then by length. */
    private fun compareBytes(left: ByteArray, right: ByteArray): Int {
        val leftSize = left.size
        val rightSize = right.size
        val minSize = minOf(leftSize, rightSize)
        for (i in 0 until minSize) {
            // Byte minus Byte is an Int, so this cannot overflow. Signed order puts 0x80 (-128)
            // before 0x00: -128 - 0 = -128.
            val diff = left[i] - right[i]
            if (diff != 0) return diff
        }
        // On an equal common part the shorter string sorts first.
        return leftSize - rightSize
    }

    /** Returns the index of the first instance of `b` in this at or after `fromIndex`.  */
    fun indexOf(b: Byte, fromIndex: Int = 0): Int {
        val internalData = bytes
        // A negative start is treated as 0. A start at or past the end gives -1.
        val newFromIndex = fromIndex.coerceAtLeast(0)
        for (i in newFromIndex until internalData.size) {
            if (internalData[i] == b) return i
        }
        return -1
    }

    /**
     * Returns the index of the last instance of `b` in this at or before `fromIndex`. Returns -1 if this
     * byte array does not contain `b` in the search range.
     */
    fun lastIndexOf(b: Byte, fromIndex: Int = bytes.size - 1): Int {
        val internalData = bytes
        // A start past the end clamps to the last index. A negative start gives -1.
        val newFromIndex = fromIndex.coerceAtMost(bytes.size - 1)
        for (i in newFromIndex downTo 0) {
            if (internalData[i] == b) return i
        }
        return -1
    }

    /** Returns the index of the first occurrence of `substring` in this at or after `fromIndex`. */
    fun indexOf(
        substring: ByteString,
        fromIndex: Int = 0
    ): Int {
        var newFromIndex = fromIndex
        if (newFromIndex < 0) newFromIndex = 0
        // A substring longer than this makes limit negative, so the range is empty and the result
        // is -1. An empty substring matches at the start index.
        val limit = size - substring.size
        for (i in newFromIndex..limit) {
            if (regionMatches(substring, i)) return i
        }
        return -1
    }

    /** Returns the index of the last occurrence of `substring` in this.  */
    fun lastIndexOf(substring: ByteString): Int {
        return lastIndexOf(substring, size - substring.size)
    }

    /** Returns the index of the last occurrence of `substring` in this at or before `fromIndex`.  */
    fun lastIndexOf(substring: ByteString, fromIndex: Int): Int {
        val newFromIndex = fromIndex
        for (i in minOf(newFromIndex, size - substring.size) downTo 0) {
            if (regionMatches(substring, i)) return i
        }
        return -1
    }

    /**
     * Returns the bytes of `this` in `[startIndex..endIndex)`.
     *
     * @param beginIndex start index, inclusive. Must be in range `0..size`, and not greater than
     * `endIndex`
     * @param endIndex end index, exclusive. Must be in range `0..size`, and not less than
     * `startIndex`
     */
    fun substring(
        beginIndex: Int,
        endIndex: Int = bytes.size
    ): ByteString {
        // Equal begin and end give an empty string.
        if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
            throw IndexOutOfBoundsException()
        }

        return when {
            // The full range returns this without copying.
            beginIndex == 0 && endIndex == bytes.size -> this
            else -> ByteString(bytes.copyOfRange(beginIndex, endIndex))
        }
    }

    /** Returns the bytes of `this` covered by `range`. */
    fun substring(range: IntRange): ByteString {
        // range.last is inclusive, so 2..4 takes indices 2, 3 and 4.
        return substring(range.first, range.last + 1)
    }

    fun concat(other: ByteString): ByteString {
        // Appending nothing returns this. Otherwise both arrays are copied into a new one.
        if (other.isEmpty()) {
            return this
        } else {
            return ByteString(bytes + other.bytes)
        }
    }

    /**
     * Splits this byte string around matches of the specified delimiter `separator`.
     *
     * @return a non-empty list even if the byte array source is empty (returning a single byte string).
     */
    fun split(delimiter: ByteString): List<ByteString> {
        // An empty delimiter would match at currentIndex every time and never advance.
        require(delimiter.isNotEmpty())

        val result = ArrayList<ByteString>()
        var currentIndex = 0
          // "a,,b" on "," gives ["a", "", "b"]. A trailing delimiter adds a final "". An empty
          // source gives one empty string.
          while (true) {
            val nextIndex = indexOf(delimiter, currentIndex)
            if (nextIndex == -1) {
                break
            }
              result.add(substring(currentIndex, nextIndex))
              currentIndex = nextIndex + delimiter.bytes.size
        }

        result.add(substring(currentIndex))
        return result
    }

    /**
     * Returns true if the bytes of this, starting at `offset`, begin with the `prefix`.
     */
    fun regionMatches(prefix: ByteString, offset: Int = 0): Boolean {
        return when {
            // The bounds check runs before indexing, so out-of-range offsets return false rather
            // than throw. An empty prefix matches at any offset from 0 to size.
            offset >= 0 && offset <= bytes.size - prefix.bytes.size -> {
                prefix.bytes.indices.all { prefix.bytes[it] == bytes[offset + it] }
            }
            else -> false
        }
    }

    fun contentEquals(other: ByteString): Boolean = Arrays.equals(bytes, other.bytes)

    fun isEmpty(): Boolean = bytes.isEmpty()

    fun isNotEmpty(): Boolean = bytes.isNotEmpty()

    operator fun iterator(): ByteIterator {
        return bytes.iterator()
    }

    fun getLastIndex(): Int {
        return bytes.lastIndex
    }

    /** Represents a range of valid indices of the specified ByteString. */
    val range: IntRange
        get() = bytes.indices

    fun containsByte(byte: Byte): Boolean {
        return indexOf(byte) != -1
    }

    companion object {
        val EMPTY = ByteString(byteArrayOf())

        /**
         * byteCount bytes from offset on. The bytes are always copied.
         */
        fun fromBytes(bytes: ByteArray, offset: Int = 0, byteCount: Int = bytes.size): ByteString {
            return ByteString(bytes = bytes.copyOfRange(offset, offset + byteCount))
        }

        /**
         * Returns a new byte string that wraps `bytes` without copying them.
         */
        fun wrap(bytes: ByteArray): ByteString = ByteString(bytes)

        fun encodeUtf82(string: String): ByteString =
            ByteString(string.toByteArray(charset = Charsets.UTF_8)).apply {
                // Pre-fills the cache, so toString returns this string without decoding.
                utf8 = string
            }
    }
}
