package com.galrotro.java.util.functions;

/**
 * One-argument function, as the list and adapter helpers take it.
 */
public interface Func1<T, R> {
    R call(T t);
}
