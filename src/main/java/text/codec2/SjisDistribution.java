/*
 * Maps a Shift_JIS double-byte character to an index in which each lead byte owns 188 slots. Lead
 * bytes 0x81-0x9F take rows 0-30 and 0xE0-0xEF take rows 31-46; any other lead byte yields -1.
 */
package text.codec2;

public class SjisDistribution extends DoubleByteDistribution {
	public static final int LEAD_LOW_MIN = 0x81;
	public static final int LEAD_LOW_MAX = 0x9F;
	public static final int LEAD_HIGH_MIN = 0xE0;
	public static final int LEAD_HIGH_MAX = 0xEF;
	public static final int TRAIL_MIN = 0x40;
	public static final int TRAIL_BOUNDARY = 0x80;

	public SjisDistribution() {
	}

	@Override
	public int getOrder(byte[] buf, int offset) {
		int order;
		if ((buf[offset] & 0xFF) >= LEAD_LOW_MIN
								&& (buf[offset] & 0xFF) <= LEAD_LOW_MAX) {
			order = (buf[offset] & 0xFF) - LEAD_LOW_MIN;
		} else if ((buf[offset] & 0xFF) >= LEAD_HIGH_MIN
								&& (buf[offset] & 0xFF) <= LEAD_HIGH_MAX) {
			order = (buf[offset] & 0xFF) - LEAD_HIGH_MIN + 31;
		} else
			return -1;
		order = order * 188;
		order += (buf[offset + 1] & 0xFF) - TRAIL_MIN;
		// Trail bytes of 0x80 and above lose one, so 0x80 takes the slot right after 0x7E. For
		// example, lead 0x82 with trail 0x80 gives 1 * 188 + (0x80 - 0x40) - 1 = 251.
		if (((buf[offset + 1] & 0xFF) >= TRAIL_BOUNDARY))
			order--;
		return order;
	}

	public SjisDistribution(int i) {
	}
}
