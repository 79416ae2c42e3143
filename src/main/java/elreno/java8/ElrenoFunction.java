/*
 * Single-method mapping function usable as a lambda; identity returns its argument unchanged.
 */
package elreno.java8;

public interface ElrenoFunction<T, R> {

    R apply(T t);

    static <T> ElrenoFunction<T, T> identity() {
        return t -> t;
    }
}
