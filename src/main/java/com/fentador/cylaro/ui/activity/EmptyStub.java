package com.fentador.cylaro.ui.activity;

/**
 * Declares no fields or methods, so it carries no behaviour itself.
 */
public final class EmptyStub {
}
