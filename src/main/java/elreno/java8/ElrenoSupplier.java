package elreno.java8;

/**
 * Supplier type that both optional backends adapt through supplier::get.
 */
public interface ElrenoSupplier<T> {

    T get();
}
