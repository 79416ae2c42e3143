package elreno.java8;

/**
 * Consumer type that both stream backends adapt through consumer::accept.
 */
public interface ElrenoConsumer<T> {

    void accept(T t);
}
