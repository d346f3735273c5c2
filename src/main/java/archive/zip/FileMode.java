/*
 * Pairs read and write access with the mode strings "r" and "rw".
 */
package archive.zip;

public enum FileMode {
	READ("r"),
	WRITE("rw");

	private String value;

	FileMode(String s) {
		this.value = s;
	}

	public String getValue() {
		return value;
	}
}
