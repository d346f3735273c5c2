package text.codec;

public class ShiftJisScanner extends MultiByteScanner {

    public static final int singleLeadMin = 0x0081;
    public static final int singleLeadMax = 0x009f;

    public static final int hiraganaLead = 0x0082;
    public static final int hiraganaTrailMin = 0x009f;
    public static final int hiraganaTrailMax = 0x00f1;

    public static final int kanjiLeadMin = 0x00e0;
    public static final int kanjiLeadMax = 0x00ef;

    public ShiftJisScanner() {}

    // Index of the hiragana character at i in the kana row, or -1 for any other character.
    @Override
    public int charLength(byte[] data, int i) {
        int length = -0x01;
        int x = (int)data[i] & 0x00ff;

        if(x == hiraganaLead) {
            x = (int)data[i + 1] & 0x00ff;
            if((x >= hiraganaTrailMin) && (x <= hiraganaTrailMax))
                length = x - hiraganaTrailMin;
        }

        return length;
    }

    // Sets the byte length of the character at i and, for hiragana, its index in the kana row.
    @Override
    public void scanChar(CharInfo ci, byte[] data, int i) {
        ci.index = -1;
        ci.byteLength = 0x01;
        int x = (int)data[i] & 0x00ff;

        // 0x82 lies inside 0x81..0x9f, so hiragana counts as two bytes. Bytes 0xa0..0xdf and
        // 0xf0..0xff count as one.
        if(((x >= singleLeadMin) && (x <= singleLeadMax)) || ((x >= kanjiLeadMin) && (x <= kanjiLeadMax))) {
            ci.byteLength = 0x02;
        }

        // This reads data[i + 1], so i must not be the last index. For example, 82 9f gives 0 and
        // 82 f1 gives 82, the same 0..82 range as the EUC-JP scanner.
        if(x == hiraganaLead) {
            x = (int)data[i + 1] & 0x00ff;
            if((x >= hiraganaTrailMin) && (x <= hiraganaTrailMax))
                ci.index = x - hiraganaTrailMin;
        }
    }

    /**
     * The argument is ignored; this builds the same scanner as the no-argument constructor.
     */
    public ShiftJisScanner(int i) {}

}
