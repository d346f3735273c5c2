package archive.zip;

/**
 * Enumerates encryption methods
 */
public enum EncryptionMethod {
	/**
	 * No encryption method is applied
	 */
	NONE,
	/**
	 * Encrypts using Zip Standard encryption method
	 */
	ZIP_STANDARD,
	/**
	 * Encrypts using Zip Standard VARIANT STRONG encryption method
	 */
	ZIP_STANDARD_VARIANT_STRONG,
	/**
	 * Encrypts using AES encryption method
	 */
	AES
}
