package elreno.java8;

/**
 * Counterpart of ElrenoFunction that returns a primitive int, used by ElrenoStream.mapToInt.
 */
public interface ElrenoToIntFunction<T> {
    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    int applyAsInt(T value);
}
