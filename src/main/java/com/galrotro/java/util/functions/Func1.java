package com.galrotro.java.util.functions;

/**
 * A function of one argument.
 */
public interface Func1<T, R> {
    R call(T t);
}
