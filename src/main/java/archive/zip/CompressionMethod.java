package archive.zip;

import net.lingala.zip4j.exception.ZipException;

/**
 * Enumerates compression methods.
 */
public enum CompressionMethod {
	/**
	 * No compression method is applied
	 */
	STORE(0),
	/**
	 * Compresses using a DEFLATE algorithm
	 */
	DEFLATE(8),
	/**
	 * Use AES internal only as a compression method
	 */
	AES_INTERNAL_ONLY(99);

	private int code;

	CompressionMethod(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	/**
	 * Codes are the method numbers stored in zip headers, and 99 marks AES-encrypted entries.
	 * Unknown codes throw with UNKNOWN_COMPRESSION_METHOD so callers can tell this case apart.
	 */
	public static CompressionMethod getCompressionMethodFromCode(int code) throws ZipException {
		for (CompressionMethod method : CompressionMethod.values()) {
			if (method.getCode() == code) {
				return method;
			}
		}
		throw new ZipException("Unknown compression method",
								ZipException.Type.UNKNOWN_COMPRESSION_METHOD);
	}
}
