/*
 * Checked exception for a wrong zip password, always carrying the same fixed message.
 */
package com.fentador.cylaro.tool;

public final class WrongPasswordException extends Exception {

    public WrongPasswordException() {
        super("Wrong password to open the zip file");
    }
}
