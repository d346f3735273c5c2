/*
 * An empty final class with no fields and no methods beyond the default constructor.
 */
package com.fentador.cylaro.cleaner.task;

public final class CleanTaskHolder {}
