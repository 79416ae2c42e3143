package elreno.java8;

/**
 * Predicate type that both stream backends adapt through predicate::test.
 */
public interface ElrenoPredicate<T> {

    boolean test(T t);
}
