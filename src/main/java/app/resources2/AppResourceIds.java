/*
 * Holds int constants grouped by kind in nested final classes: attribute, color, dimension,
 * drawable, id, layout, raw, style, string and styleable. StyleableIds also holds int arrays that
 * repeat some AttrIds values, plus plain zero-based index constants. Every value is a literal and
 * nothing is computed. Each int field is static final with a constant initializer, so Java inlines
 * it into any class that reads it at compile time. A changed value here reaches those callers only
 * after they are recompiled. The arrays are not inlined and are read at run time.
 */
package app.resources2;

/**
 * Has no instance members, so all access goes through the nested classes.
 */
public final class AppResourceIds {

    /**
     * In every group of this class, values rise in declaration order. Several attr values are
     * repeated as literals inside StyleableIds arrays. Editing one here without editing the
     * matching array entry leaves the two out of step.
     */
    public static final class AttrIds {
        public static final int attr1 = 2130968631;
        /**
         * No StyleableIds array contains this value.
         */
        public static final int attr2 = 2130969263;
        public static final int attr3 = 2130969493;
        /**
         * attr4 through attr9 equal the first six entries of StyleableIds.attrs4, in the same
         * order.
         */
        public static final int attr4 = 2130969495;
        public static final int attr5 = 2130969496;
        public static final int attr6 = 2130969497;
        public static final int attr7 = 2130969498;
        public static final int attr8 = 2130969499;
        public static final int attr9 = 2130969500;
        /**
         * attr10, attr11 and attr12 equal entries 6, 7 and 8 (zero-based) of StyleableIds.attrs5.
         */
        public static final int attr10 = 2130969502;
        public static final int attr11 = 2130969503;
        public static final int attr12 = 2130969504;
        public static final int attr13 = 2130969614;
        /**
         * attr14 through attr19 equal entries 1 to 6 of StyleableIds.attrs3, in order.
         */
        public static final int attr14 = 2130969628;
        public static final int attr15 = 2130969629;
        public static final int attr16 = 2130969631;
        public static final int attr17 = 2130969680;
        public static final int attr18 = 2130969694;
        public static final int attr19 = 2130969695;
        public static final int attr20 = 2130970315;
        public static final int attr21 = 2130970612;
    }

    /**
     * color1 and color2 differ by one; the later values have gaps.
     */
    public static final class ColorIds {
        public static final int color1 = 2131100634;
        public static final int color2 = 2131100635;
        public static final int color3 = 2131100646;
        public static final int color4 = 2131100648;
    }

    /**
     * dimen1 to dimen7 form one run of consecutive values, and dimen8 to dimen22 form a second.
     * Because of the jump between them, the two runs cannot be walked as one numeric range.
     */
    public static final class DimenIds {
        public static final int dimen1 = 2131165321;
        public static final int dimen2 = 2131165322;
        public static final int dimen3 = 2131165323;
        public static final int dimen4 = 2131165324;
        public static final int dimen5 = 2131165325;
        public static final int dimen6 = 2131165326;
        public static final int dimen7 = 2131165327;
        /**
         * Starts the second run, which ends at dimen22 = 2131166106, so it holds 15 values.
         */
        public static final int dimen8 = 2131166092;
        public static final int dimen9 = 2131166093;
        public static final int dimen10 = 2131166094;
        public static final int dimen11 = 2131166095;
        public static final int dimen12 = 2131166096;
        public static final int dimen13 = 2131166097;
        public static final int dimen14 = 2131166098;
        public static final int dimen15 = 2131166099;
        public static final int dimen16 = 2131166100;
        public static final int dimen17 = 2131166101;
        public static final int dimen18 = 2131166102;
        public static final int dimen19 = 2131166103;
        public static final int dimen20 = 2131166104;
        public static final int dimen21 = 2131166105;
        public static final int dimen22 = 2131166106;
    }

    /**
     * drawable1 to drawable8 are consecutive, from 2131232059 to 2131232066.
     */
    public static final class DrawableIds {
        public static final int drawable1 = 2131232059;
        public static final int drawable2 = 2131232060;
        public static final int drawable3 = 2131232061;
        public static final int drawable4 = 2131232062;
        public static final int drawable5 = 2131232063;
        public static final int drawable6 = 2131232064;
        public static final int drawable7 = 2131232065;
        public static final int drawable8 = 2131232066;
        /**
         * Skips 2131232067, so drawable8 and drawable9 differ by two rather than one.
         */
        public static final int drawable9 = 2131232068;
        public static final int drawable10 = 2131232069;
        public static final int drawable11 = 2131232070;
        public static final int drawable12 = 2131232071;
    }

    /**
     * id1 through id33 form one consecutive run from 2131361828 to 2131361860, which is 33 values.
     */
    public static final class IdIds {
        public static final int id1 = 2131361828;
        public static final int id2 = 2131361829;
        public static final int id3 = 2131361830;
        public static final int id4 = 2131361831;
        public static final int id5 = 2131361832;
        public static final int id6 = 2131361833;
        public static final int id7 = 2131361834;
        public static final int id8 = 2131361835;
        public static final int id9 = 2131361836;
        public static final int id10 = 2131361837;
        public static final int id11 = 2131361838;
        public static final int id12 = 2131361839;
        public static final int id13 = 2131361840;
        public static final int id14 = 2131361841;
        public static final int id15 = 2131361842;
        public static final int id16 = 2131361843;
        public static final int id17 = 2131361844;
        public static final int id18 = 2131361845;
        public static final int id19 = 2131361846;
        public static final int id20 = 2131361847;
        public static final int id21 = 2131361848;
        public static final int id22 = 2131361849;
        public static final int id23 = 2131361850;
        public static final int id24 = 2131361851;
        public static final int id25 = 2131361852;
        public static final int id26 = 2131361853;
        public static final int id27 = 2131361854;
        public static final int id28 = 2131361855;
        public static final int id29 = 2131361856;
        public static final int id30 = 2131361857;
        public static final int id31 = 2131361858;
        public static final int id32 = 2131361859;
        public static final int id33 = 2131361860;
        /**
         * From here on the values still rise but with gaps. For example, id33 to id34 jumps by 12.
         */
        public static final int id34 = 2131361872;
        public static final int id35 = 2131361877;
        public static final int id36 = 2131361879;
        public static final int id37 = 2131361890;
        public static final int id38 = 2131361891;
        public static final int id39 = 2131361945;
        public static final int id40 = 2131361982;
        public static final int id41 = 2131361992;
        public static final int id42 = 2131362117;
        public static final int id43 = 2131362255;
        public static final int id44 = 2131362319;
        public static final int id45 = 2131362462;
        public static final int id46 = 2131362513;
        public static final int id47 = 2131362519;
        public static final int id48 = 2131362562;
        public static final int id49 = 2131362577;
        public static final int id50 = 2131362680;
        public static final int id51 = 2131362688;
        public static final int id52 = 2131362690;
        public static final int id53 = 2131363108;
        public static final int id54 = 2131363109;
        public static final int id55 = 2131363118;
        public static final int id56 = 2131363119;
        public static final int id57 = 2131363120;
        public static final int id58 = 2131363258;
        public static final int id59 = 2131363261;
        public static final int id60 = 2131363262;
        public static final int id61 = 2131363419;
        public static final int id62 = 2131363457;
        public static final int id63 = 2131363458;
        public static final int id64 = 2131363459;
        public static final int id65 = 2131363460;
        public static final int id66 = 2131363464;
        public static final int id67 = 2131363466;
        public static final int id68 = 2131363467;
        public static final int id69 = 2131363468;
        public static final int id70 = 2131363473;
        public static final int id71 = 2131363474;
        public static final int id72 = 2131363508;
        public static final int id73 = 2131363515;
        public static final int id74 = 2131363530;
    }

    public static final class LayoutIds {
        public static final int layout1 = 2131427404;
    }

    /**
     * raw2 and raw3 are adjacent, as are raw4 and raw5 and raw6 and raw7; raw1 stands apart.
     */
    public static final class RawIds {
        public static final int raw1 = 2131558523;
        public static final int raw2 = 2131558856;
        public static final int raw3 = 2131558857;
        public static final int raw4 = 2131558864;
        public static final int raw5 = 2131558865;
        public static final int raw6 = 2131558869;
        public static final int raw7 = 2131558870;
    }

    public static final class StyleIds {
        public static final int style1 = 2131952925;
    }

    /**
     * string1 and string2 are adjacent, as are string6 and string7; the other steps leave gaps.
     */
    public static final class StringIds {
        public static final int string1 = 2132017693;
        public static final int string2 = 2132017694;
        public static final int string3 = 2132017696;
        public static final int string4 = 2132017699;
        public static final int string5 = 2132017701;
        public static final int string6 = 2132018081;
        public static final int string7 = 2132018082;
        public static final int string8 = 2132018389;
    }

    /**
     * Pairs int arrays with bare zero-based index constants. Each array lists its entries in
     * ascending order, and adding an entry out of order would break that. An index must stay below
     * the length of the array it is used with. For example, attrs7 has two entries, so only 0 or 1
     * is valid; a larger index throws ArrayIndexOutOfBoundsException.
     */
    public static final class StyleableIds {
        /**
         * indexA through indexJ count 0 to 9 with no gaps.
         */
        public static final int indexA = 0;
        public static final int indexB = 1;
        public static final int indexC = 2;
        public static final int indexD = 3;
        public static final int indexE = 4;
        public static final int indexF = 5;
        public static final int indexG = 6;
        public static final int indexH = 7;
        public static final int indexI = 8;
        public static final int indexJ = 9;
        /**
         * Five entries. The fourth equals AttrIds.attr1, while the fifth, 2130969615, has no
         * AttrIds constant.
         */
        public static final int[] attrs1 = { 16843173, 16843551, 16844359, 2130968631, 2130969615 };
        /**
         * Names with the lowIndex prefix restart at 0 more than once (lowIndexB, lowIndexH,
         * lowIndexK, lowIndexS), so equal values under different names are expected.
         */
        public static final int lowIndexB = 0;
        public static final int lowIndexC = 1;
        public static final int lowIndexD = 2;
        public static final int lowIndexE = 3;
        public static final int lowIndexF = 4;
        /**
         * Two entries, equal to AttrIds.attr13 and then AttrIds.attr20.
         */
        public static final int[] attrs2 = { 2130969614, 2130970315 };
        /**
         * indexL through indexW run from 0 to 11, twelve positions in all.
         */
        public static final int indexL = 0;
        public static final int indexM = 1;
        public static final int indexN = 2;
        public static final int indexO = 3;
        public static final int indexP = 4;
        public static final int indexQ = 5;
        public static final int indexR = 6;
        public static final int indexS = 7;
        public static final int indexT = 8;
        public static final int indexU = 9;
        public static final int indexV = 10;
        public static final int indexW = 11;
        /**
         * Seven entries. The first, 16842931, has no AttrIds constant; the other six are attr14 to
         * attr19.
         */
        public static final int[] attrs3 = { 16842931, 2130969628, 2130969629, 2130969631, 2130969680, 2130969694, 2130969695 };
        /**
         * Positions 0 and 1 only.
         */
        public static final int lowIndexH = 0;
        public static final int lowIndexI = 1;
        /**
         * Seven entries. The first six are attr4 to attr9, while the seventh, 2130969501, falls
         * between attr9 and attr10 and has no constant of its own.
         */
        public static final int[] attrs4 = { 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501 };
        /**
         * indexY and indexZ are positions 0 and 1.
         */
        public static final int indexY = 0;
        public static final int indexZ = 1;
        /**
         * lowIndexK through lowIndexQ count 0 to 6, seven positions.
         */
        public static final int lowIndexK = 0;
        public static final int lowIndexL = 1;
        public static final int lowIndexM = 2;
        public static final int lowIndexN = 3;
        public static final int lowIndexO = 4;
        public static final int lowIndexP = 5;
        public static final int lowIndexQ = 6;
        /**
         * lowIndexS through lowIndexY repeat the same 0 to 6 range under other names.
         */
        public static final int lowIndexS = 0;
        public static final int lowIndexT = 1;
        public static final int lowIndexU = 2;
        public static final int lowIndexV = 3;
        public static final int lowIndexW = 4;
        public static final int lowIndexX = 5;
        public static final int lowIndexY = 6;
        /**
         * Ten entries. The first five have no AttrIds constant; the last five equal attr3, attr10,
         * attr11, attr12 and attr21.
         */
        public static final int[] attrs5 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969493, 2130969502, 2130969503, 2130969504, 2130970612 };
        /**
         * Twelve entries, none of them equal to an AttrIds constant.
         */
        public static final int[] attrs6 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * Two entries. The first, 16843173, is also the first entry of attrs1.
         */
        public static final int[] attrs7 = { 16843173, 16844052 };
    }
}
