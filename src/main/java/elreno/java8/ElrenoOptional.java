package elreno.java8;

/**
 * Optional-style contract with java.util and backport implementations; in both, map returns a
 * wrapper over the same backend.
 */
public interface ElrenoOptional<T> {

    T get();

    boolean isPresent();

    void ifPresent(ElrenoConsumer<? super T> consumer);

    T orElse(T t);

    T orElseGet(ElrenoSupplier<? extends T> supplier);

    <X extends Throwable> T orElseThrow(ElrenoSupplier<? extends X> throwableElrenoSupplier) throws Throwable;

    <U> ElrenoOptional<U> map(final ElrenoFunction<? super T, U> mapper);

}
