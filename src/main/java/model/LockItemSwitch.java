package model;

/**
 * One choice of the relock-timing list: its label, the lock time type it stands for, and
 * whether it is the stored one.
 */
public class LockItemSwitch {
    public String title;
    public int lockTimeType;
    public boolean checked;

    /**
     * The int argument is ignored.
     */
    public LockItemSwitch(int i) {
    }
}
