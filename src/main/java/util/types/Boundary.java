/*
 * Models twelve fixed positions on a 0 to 10 scale, with closed even indexes, open odd indexes and
 * an extra open 10, and steps between them. VALUES holds each constant at the slot equal to its
 * index, except OPEN_10 at slot 11.
 */
package util.types;

public class Boundary {

    public static final Boundary CLOSED_0 = new Boundary(0, false);
    public static final Boundary OPEN_1 = new Boundary(1, true);
    public static final Boundary CLOSED_2 = new Boundary(2, false);
    public static final Boundary OPEN_3 = new Boundary(3, true);
    public static final Boundary CLOSED_4 = new Boundary(4, false);
    public static final Boundary OPEN_5 = new Boundary(5, true);
    public static final Boundary CLOSED_6 = new Boundary(6, false);
    public static final Boundary OPEN_7 = new Boundary(7, true);
    public static final Boundary CLOSED_8 = new Boundary(8, false);
    public static final Boundary OPEN_9 = new Boundary(9, true);
    public static final Boundary CLOSED_10 = new Boundary(10, false);
    public static final Boundary OPEN_10 = new Boundary(10, true);
    public static final Boundary[] VALUES = new Boundary[]{CLOSED_0, OPEN_1, CLOSED_2, OPEN_3, CLOSED_4, OPEN_5, CLOSED_6, OPEN_7, CLOSED_8, OPEN_9, CLOSED_10, OPEN_10};

    public final int index;
    public final boolean open;

    public Boundary(int index, boolean open) {
        this.index = index;
        this.open = open;
    }

    /**
     * A lower index always counts as before. At an equal index only closed boundaries and OPEN_9
     * count, so CLOSED_4.isBefore(CLOSED_4) is true and OPEN_5.isBefore(OPEN_5) is false.
     */
    public boolean isBefore(Boundary previous) {
        boolean result;
        if (this.index < previous.index) {
            result = true;
        } else if (this.open && OPEN_9 != this) {
            result = false;
        } else {
            result = this.index == previous.index;
        }

        return result;
    }

    /**
     * A closed boundary moves one slot up, e.g. CLOSED_2 to OPEN_3 and CLOSED_10 to OPEN_10; an
     * open one stays. A closed index above 10 overruns VALUES.
     */
    public Boundary next() {
        Boundary result;
        if (!this.open) {
            result = VALUES[this.index + 1];
        } else {
            result = this;
        }

        return result;
    }

    /**
     * An open boundary looks one slot down: OPEN_3 gives CLOSED_2, but OPEN_10 finds OPEN_9 and
     * falls back to CLOSED_0.
     */
    public Boundary previous() {
        Boundary result;
        if (this.open) {
            Boundary boundary =
                    VALUES[this.index - 1];
            if (!boundary.open) {
                result = boundary;
            } else {
                result = CLOSED_0;
            }
        } else {
            result = this;
        }

        return result;
    }
}
