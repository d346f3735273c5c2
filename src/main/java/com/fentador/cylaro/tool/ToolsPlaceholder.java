package com.fentador.cylaro.tool;

/**
 * Empty final class with no members, state or behaviour.
 */
public final class ToolsPlaceholder {
}
