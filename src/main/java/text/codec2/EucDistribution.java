/*
 * Maps an EUC double-byte character to its index in a 94-by-94 grid stored row by row; a lead byte
 * below 0xA1 yields -1.
 */
package text.codec2;

public class EucDistribution extends DoubleByteDistribution {
	public static final int LEAD_MIN = 0xA1;
	public static final int LEAD_MAX = 0xFE;
	public static final int TRAIL_MIN = 0xA1;
	public static final int TRAIL_MAX = 0xFE;

	public EucDistribution() {
	}

	@Override
	public int getOrder(byte[] buf, int offset) {
		// For bytes 0xB0 0xA1: (0xB0 - 0xA1) * 94 + (0xA1 - 0xA1) = 15 * 94 = 1410.
		if ((buf[offset] & 0xFF) >= LEAD_MIN)
			return ((buf[offset] & 0xFF) - LEAD_MIN) * 94 + (buf[offset + 1] & 0xFF) - TRAIL_MIN;
		else
			return -1;
	}

	public EucDistribution(int i) {
	}
}
