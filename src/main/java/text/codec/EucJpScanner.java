package text.codec;

public class EucJpScanner extends MultiByteScanner {

    public static final int leadMin    = 0x00a1;
    public static final int leadMax    = 0x00fe;

    public static final int trailMin   = 0x00a1;
    public static final int trailMax   = 0x00f3;

    public static final int ss2Byte    = 0x008e;
    public static final int ss3Byte    = 0x008f;

    public static final int kanaLeadByte   = 0x00a4;

    public EucJpScanner() {}

    // Sets the byte length of the character at i and, for hiragana, its index in the kana row.
    @Override
    public void scanChar(CharInfo ci, byte[] data, int i) {
        ci.index = -1;
        ci.byteLength = 0x01;
        // Masking with 0xff turns the signed byte into 0..255; without it 0xa4 would read as -92
        // and never match any constant.
        int x = (int)data[i] & 0x00ff;

        if((x == ss2Byte) || ((x >= leadMin) && (x <= leadMax))) {
            ci.byteLength = 0x02;
        } else if (x == ss3Byte) {
            ci.byteLength = 0x03;
        }

        // This reads data[i + 1], so a 0xa4 must not be the last byte. For example, a4 a2 gives
        // index 1 and a4 f3 gives index 82.
        if(x == kanaLeadByte) {
            x = (int)data[i + 1] & 0x00ff;
            if((x >= trailMin) && (x <= trailMax))
                ci.index = x - trailMin;
        }
    }

    // Index of the hiragana character at i in the kana row, or -1 for any other character.
    @Override
    public int charLength(byte[] data, int i) {
        int length = -0x01;
        int x = (int)data[i] & 0x00ff;

        if(x == kanaLeadByte) {
            x = (int)data[i + 1] & 0x00ff;
            if((x >= trailMin) && (x <= trailMax))
                length = x - trailMin;
        }

        return length;
    }

    /**
     * The argument is ignored; this builds the same scanner as the no-argument constructor.
     */
    public EucJpScanner(int i) {}

}
