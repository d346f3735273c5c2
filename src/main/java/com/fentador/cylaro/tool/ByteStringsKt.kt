/*
 * Kotlin-stdlib-style slicing helpers for ByteString: predicate scans, delimiter splits and
 * bounded take/drop, each returning either a slice built with substring, the receiver itself or
 * EMPTY, plus thin factories over fromBytes and encodeUtf82. The delimiter functions return
 * missingDelimiterValue, by default the receiver itself, when indexOf or lastIndexOf gives -1.
 */
package com.fentador.cylaro.tool

/**
 * Stops at the first byte failing the predicate and keeps only the bytes before it; if none fail,
 * the receiver itself is returned, not a new slice.
 */
fun ByteString.takeWhile(predicate: (Byte) -> Boolean): ByteString {
    for (i in 0 until size) {
        if (!predicate(get(i))) return substring(0, i)
    }
    return this
}
fun ofByte(byte: Byte): ByteString {
    return ByteString.fromBytes(byteArrayOf(byte))
}
fun String.encodeUtf8(): ByteString {
    return ByteString.encodeUtf82(this)
}
fun ByteArray.ofBytesRange(offset:Int=0,byteCount:Int=this.size): ByteString {
    return ByteString.fromBytes(this, offset, byteCount)
}
fun ByteString.drop(n: Int): ByteString {
    require(n>=0)
    // Counts above size are clamped, so drop(10) on 4 bytes becomes substring(4), the empty tail.
    return substring(if(n>size)size else n)
}
fun ByteString.dropLast(n: Int): ByteString {
    require(n>=0)
    // A size-n at or below zero falls back to take(0); for example size 3 and n 5 gives -2, then
    // 0.
    return take((size-n).takeIf { it>0 } ?: 0)
}
fun ByteString.dropLastWhile(predicate: (Byte) -> Boolean): ByteString {
    // Walks indices from the end and keeps the first failing byte, so bytes 1,2,0,0 with predicate
    // "== 0" give substring(0, 2); if every byte passes, EMPTY is returned.
    for (i in (0 until size).sortedDescending()) {
        if (!predicate(get(i))) return substring(0, i + 1)
    }
    return ByteString.EMPTY
}
fun ByteString.dropWhile(predicate: (Byte) -> Boolean): ByteString {
    for (i in 0 until size) {
        if (!predicate(get(i))) return substring(i)
    }
    // Reached only when every byte passes, which includes an empty receiver.
    return ByteString.EMPTY
}
fun ByteString?.isNullOrEmpty() = this?.isEmpty() ?: true
fun ByteArray.ofBytes(): ByteString {
    return ByteString.fromBytes(this)
}
fun ByteString.substringAfter(delimiter: Byte, missingDelimiterValue: ByteString = this): ByteString {
    val index = indexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(index+1, size)
}
fun ByteString.substringAfterDelimiter(delimiter: ByteString, missingDelimiterValue: ByteString = this): ByteString {
    val index = indexOf(delimiter)
    // Skips the whole delimiter length, while the single-byte variants skip just index+1.
    return if (index == -1) missingDelimiterValue else substring(index+delimiter.size, size)
}
fun ByteString.substringAfterLast(delimiter: Byte, missingDelimiterValue: ByteString = this): ByteString {
    val index = lastIndexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(index+1, size)
}
fun ByteString.substringAfterLastDelimiter(delimiter: ByteString, missingDelimiterValue: ByteString = this): ByteString {
    val index = lastIndexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(index+delimiter.size, size)
}
fun ByteString.substringBefore(delimiter: Byte, missingDelimiterValue: ByteString = this): ByteString {
    val index = indexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(0, index)
}
fun ByteString.substringBeforeDelimiter(delimiter: ByteString, missingDelimiterValue: ByteString = this): ByteString {
    val index = indexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(0, index)
}
fun ByteString.substringBeforeLast(delimiter: Byte, missingDelimiterValue: ByteString = this): ByteString {
    val index = lastIndexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(0, index)
}
fun ByteString.substringBeforeLastDelimiter(delimiter: ByteString, missingDelimiterValue: ByteString = this): ByteString {
    val index = lastIndexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(0, index)
}
fun ByteString.take(n: Int): ByteString {
    require(n>=0)
    return substring(0, if(n>size)size else n)
}
fun ByteString.orNullIfEmpty(): ByteString?{
    return takeIf { it.isNotEmpty() }
}
fun ByteString.takeLast(n: Int): ByteString {
    require(n>=0)
    // Clamping n to size keeps the start index at zero or above; size 5 and n 2 start at 3.
    return substring(size-(if(n>size)size else n))
}
fun ByteString.takeLastWhile(predicate: (Byte) -> Boolean): ByteString {
    for (i in (0 until size).sortedDescending()) {
        // Keeps only the bytes after the last failing one; if all pass, the receiver itself is
        // returned.
        if (!predicate(get(i))) return substring(i + 1)
    }
    return this
}
