/*
 * Declares another empty final class with no fields or methods.
 */
package com.fentador.cylaro.tool.explore;

public final class ExploreStubAlt {

}
