package elreno.java8;

/**
 * Two-argument consumer used as a collector accumulator, taking the container first and the
 * element second.
 */
public interface ElrenoAccumulator<T,R> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param r the second input argument
     */
    void accept(T t, R r);
}
