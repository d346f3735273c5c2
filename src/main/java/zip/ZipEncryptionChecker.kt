package zip

import net.lingala.zip4j.ZipFile

/** Tells whether the zip at [path] holds encrypted entries (read from its headers). */
class ZipEncryptionChecker(private val path: String) {

    fun isEncrypted(): Boolean = ZipFile(path).use { it.isEncrypted }
}
