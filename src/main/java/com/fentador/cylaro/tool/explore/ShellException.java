/*
 * Checked exception whose message always says the shell stopped running.
 */
package com.fentador.cylaro.tool.explore;

public class ShellException extends Exception {

    public ShellException() {
        super("Shell stopped running!");
    }

}
