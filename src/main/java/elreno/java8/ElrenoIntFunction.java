package elreno.java8;

/**
 * Int-to-object mapper used by mapToObj, adapted to either stream library.
 */
public interface ElrenoIntFunction<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     */
    T apply(int value);
}
