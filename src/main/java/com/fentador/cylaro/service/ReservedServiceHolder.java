/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentador.cylaro.service;

public final class ReservedServiceHolder {
}
