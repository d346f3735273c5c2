/*
 * Declares two no-argument callbacks, success and run, for implementers to supply.
 */
package app.notification;

public interface Callback {
    void success();

    void run();
}
