/*
 * Maps the AES version numbers 1 and 2 to enum constants; lookup scans all values in turn and
 * throws ZipException for any other number.
 */
package archive.zip;

import net.lingala.zip4j.exception.ZipException;

/**
 * Enumerates the AES versions
 */
public enum AesVersion {
	ONE(0x01),
	TWO(0x02);

	private int versionNumber;

	AesVersion(int versionNumber) {
		this.versionNumber = versionNumber;
	}

	public int getVersionNumber() {
		return versionNumber;
	}

	public static AesVersion getFromVersionNumber(int versionNumber) throws ZipException {
		for (AesVersion version : AesVersion.values()) {
			if (version.versionNumber == versionNumber) {
				return version;
			}
		}
		throw new ZipException("Unsupported Aes version");
	}
}
