package elreno.java8;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Stream;

import java8.util.J8Arrays;
import java8.util.stream.StreamSupport;

import elreno.OS;

/**
 * Abstracts a stream over two backends: of() picks java.util below API 24 or not, and the wrap
 * overloads build the matching implementation. S is the backend stream type returned by
 * getWrappedStream; flatMap implementations use it to unwrap inner streams.
 */
public interface ElrenoStream<T, S> {

    boolean anyMatch(ElrenoPredicate<? super T> predicate);

    ElrenoStream<T, S> filter(ElrenoPredicate<T> elrenoPredicate);

    <R, A> R collect(ElrenoCollector<? super T, A, R> collector);

    void forEach(ElrenoConsumer<? super T> elrenoConsumer);

    ElrenoStream<T, S> peek(ElrenoConsumer<? super T> consumer);

    <R> ElrenoStream<R, ?> map(ElrenoFunction<? super T, ? extends R> mapper);

    <R> ElrenoStream<R, ?> flatMap(ElrenoFunction<? super T, ? extends ElrenoStream<? extends R, ?>> elrenoStreamElrenoFunction);

    ElrenoOptional<T> findFirst();

    /**
     * Exposes the backend stream; the java.util implementation's flatMap relies on it.
     */
    S getWrappedStream();

    ElrenoStream<T, S> sorted();

    ElrenoStream<T, S> sorted(Comparator<T> comparator);

    long count();

    ElrenoIntStream mapToInt(ElrenoToIntFunction<? super T> elrenoToIntFunction);

    /**
     * Uses collection.stream() on API 24 and above, otherwise StreamSupport.stream(collection)
     * from the backport; both give the collection's iteration order.
     */
    static <T> ElrenoStream<T, ?> of(Collection<T> collection) {
        if (OS.hasNougatLevel24()) {
            return ElrenoStream.wrap(collection.stream());
        } else {
            return ElrenoStream.wrap(StreamSupport.stream(collection));
        }
    }

    static <T> ElrenoStream<T, ?> of(T[] array) {
        if (OS.hasNougatLevel24()) {
            return ElrenoStream.wrap(Arrays.stream(array));
        } else {
            return ElrenoStream.wrap(J8Arrays.stream(array));
        }
    }

    /**
     * The wrap overload is chosen at compile time from the argument's static type.
     */
    static <T> ElrenoStream<T, ?> wrap(Stream<T> stream) {
        return new ElrenoStreamJava8<>(stream);
    }

    static <T> ElrenoStream<T, ?> wrap(java8.util.stream.Stream<T> stream) {
        return new ElrenoStreamSupport<>(stream);
    }

}
