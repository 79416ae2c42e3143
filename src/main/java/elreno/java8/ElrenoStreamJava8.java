/*
 * Implements ElrenoStream over java.util.stream.Stream for API 24 and above. filter, peek and
 * sorted replace the stream field and return this, so any earlier reference to the wrapper sees
 * the new pipeline. map, flatMap and mapToInt return new wrappers instead. Terminal operations
 * consume the wrapped stream, so a second terminal call throws IllegalStateException.
 */
package elreno.java8;

import androidx.annotation.RequiresApi;

import java.util.Comparator;
import java.util.stream.Stream;

@RequiresApi(24)
class ElrenoStreamJava8<T> implements ElrenoStream<T, Stream<T>> {
    private Stream<T> stream;

    public ElrenoStreamJava8(Stream<T> stream) {
        this.stream = stream;
    }

    @Override
    public ElrenoStream<T, Stream<T>> filter(ElrenoPredicate<T> filter) {
        // After this reassignment, getWrappedStream returns the filtered stream.
        this.stream = stream.filter(filter::test);
        return this;
    }

    @Override
    public <R, A> R collect(ElrenoCollector<? super T, A, R> collector) {
        // Uses the collector's java.util form from getJava8Collector.
        return this.stream.collect(collector.getJava8Collector());
    }

    @Override
    public void forEach(ElrenoConsumer<? super T> elrenoConsumer) {
        this.stream.forEach(elrenoConsumer::accept);
    }

    @Override
    public ElrenoStream<T, Stream<T>> peek(ElrenoConsumer<? super T> consumer) {
        this.stream = stream.peek(consumer::accept);
        return this;
    }

    @Override
    public <R> ElrenoStream<R, ?> map(ElrenoFunction<? super T, ? extends R> mapper) {
        return new ElrenoStreamJava8<>(stream.map(mapper::apply));
    }

    @Override
    public <R> ElrenoStream<R, ?> flatMap(ElrenoFunction<? super T, ? extends ElrenoStream<? extends R, ?>> mapper) {
        // The mapper must return ElrenoStreamJava8 instances; any other ElrenoStream causes a
        // ClassCastException here.
        return new ElrenoStreamJava8<>(stream.flatMap(t -> ((ElrenoStreamJava8) mapper.apply(t)).getWrappedStream()));
    }

    @Override
    public ElrenoOptional<T> findFirst() {
        // Empty for an empty stream; the standard findFirst throws NullPointerException if the
        // first element is null.
        return new ElrenoOptionalJava8<>(stream.findFirst());
    }

    @Override
    public Stream<T> getWrappedStream() {
        return stream;
    }

    @Override
    public ElrenoIntStream mapToInt(final ElrenoToIntFunction<? super T> elrenoToIntFunction) {
        return ElrenoIntStream.wrap(stream.mapToInt(elrenoToIntFunction::applyAsInt));
    }

    @Override
    public long count() {
        return stream.count();
    }

    @Override
    public boolean anyMatch(ElrenoPredicate<? super T> predicate) {
        // Stops at the first match and returns false for an empty stream.
        return stream.anyMatch(predicate::test);
    }

    @Override
    public ElrenoStream<T, Stream<T>> sorted() {
        // Uses natural ordering, so elements that are not Comparable throw ClassCastException when
        // a terminal operation runs.
        stream = stream.sorted();
        return this;
    }

    @Override
    public ElrenoStream<T, Stream<T>> sorted(Comparator<T> comparator) {
        stream = stream.sorted(comparator);
        return this;
    }
}
