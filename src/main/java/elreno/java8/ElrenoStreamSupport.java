package elreno.java8;

import java.util.Comparator;

import java8.util.stream.Stream;

/**
 * Wraps a java8.util Stream as an ElrenoStream. Operations that keep the element type replace the
 * wrapped stream and return this same wrapper. Operations that change the type return a new
 * wrapper. Either way, an earlier reference to the wrapped stream is already used up.
 */
class ElrenoStreamSupport<T> implements ElrenoStream<T, Stream<T>> {

    public Stream<T> stream;

    public ElrenoStreamSupport(Stream<T> stream) {
        this.stream = stream;
    }

    @Override
    public ElrenoStream<T, Stream<T>> filter(ElrenoPredicate<T> predicate) {
        // Reassignment is required because a stream stage can be consumed only once, and only the
        // returned stage carries the filter.
        stream = stream.filter(predicate::test);
        return this;
    }

    @Override
    public <R, A> R collect(ElrenoCollector<? super T, A, R> collector) {
        // Terminal operations like this one consume the wrapped stream, so the wrapper cannot be
        // used again afterwards.
        return stream.collect(collector.getSupportCollector());
    }

    @Override
    public void forEach(ElrenoConsumer<? super T> action) {
        stream.forEach(action::accept);
    }

    @Override
    public ElrenoStream<T, Stream<T>> peek(ElrenoConsumer<? super T> action) {
        stream = stream.peek(action::accept);
        return this;
    }

    @Override
    public <R> ElrenoStream<R, ?> map(ElrenoFunction<? super T, ? extends R> mapper) {
        return new ElrenoStreamSupport<>(stream.map(mapper::apply));
    }

    @Override
    public <R> ElrenoStream<R, ?> flatMap(ElrenoFunction<? super T, ? extends ElrenoStream<? extends R, ?>> mapper) {
        // Each mapped result is cast to ElrenoStreamSupport, so any other ElrenoStream
        // implementation throws ClassCastException.
        return new ElrenoStreamSupport<>(stream.flatMap(t -> ((ElrenoStreamSupport) mapper.apply(t))
                .getWrappedStream()));
    }

    @Override
    public ElrenoOptional<T> findFirst() {
        return new ElrenoOptionalSupport<>(stream.findFirst());
    }

    @Override
    public Stream<T> getWrappedStream() {
        return stream;
    }

    @Override
    public ElrenoIntStream mapToInt(ElrenoToIntFunction<? super T> mapper) {
        return ElrenoIntStream.wrap(stream.mapToInt(mapper::applyAsInt));
    }

    @Override
    public long count() {
        return stream.count();
    }

    @Override
    public boolean anyMatch(ElrenoPredicate<? super T> predicate) {
        return stream.anyMatch(predicate::test);
    }

    @Override
    public ElrenoStream<T, Stream<T>> sorted() {
        stream = stream.sorted();
        return this;
    }

    @Override
    public ElrenoStream<T, Stream<T>> sorted(Comparator<T> comparator) {
        stream = stream.sorted(comparator);
        return this;
    }
}
