/*
 * Kotlin function that casts its argument to kotlin.text.MatchResult and returns
 * BrowserHelp.matchValueOf's result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tool.apphelp;

import kotlin.jvm.functions.Function1;

public final class MatchResultMapper implements Function1 {
    public MatchResultMapper() {
    }

    public MatchResultMapper(int valueOf) {
    }

    @Override
    public final Object invoke(Object match) {
        return BrowserHelp.matchValueOf((kotlin.text.MatchResult) match);
    }
}
