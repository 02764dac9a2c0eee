/*
 * Adapts the two-list result builder to the three-argument shape, with a continuation, that
 * combine expects, passing the lists through unchanged.
 */
package com.example.kamus.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The transform of SearchDaoImpl.searchDatabase's combine: each time either flow emits, the latest
 * words and proverbs become one SearchResult. It never suspends, so it returns the result itself.
 */
public final class SearchDao$searchDatabase$1 implements Function3<Object, Object, Continuation<?>, Object> {
    /**
     * The completion is ignored, so instances keep no state.
     */
    public SearchDao$searchDatabase$1(Continuation<?> completion) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object words, Object proverbs, Continuation<?> continuation) {
        // A non-List emission throws ClassCastException here.
        return SearchDatabaseResultKt.searchDatabaseResult((List) words, (List) proverbs);
    }
}
