/*
 * Delegates to the java8.util backport's IntStream, so it works on any API level. mapToObj and
 * boxed pass backport streams to ElrenoStream.wrap, which picks the backport-backed stream
 * overload.
 */
package elreno.java8;

import java8.util.stream.IntStream;

public class ElrenoIntStreamSupport implements ElrenoIntStream {

    /**
     * Public here, unlike the private field of the java.util-backed variant.
     */
    public IntStream stream;

    public ElrenoIntStreamSupport(IntStream intStream) {
        this.stream = intStream;
    }

    @Override
    public int[] toArray() {
        return stream.toArray();
    }

    @Override
    public int sum() {
        return stream.sum();
    }

    @Override
    public <T> ElrenoStream<T, ?> mapToObj(ElrenoIntFunction<? extends T> mapper) {
        return ElrenoStream.wrap(stream.mapToObj(mapper::apply));
    }

    @Override
    public ElrenoIntStream filter(ElrenoIntPredicate filter) {
        return ElrenoIntStream.wrap(stream.filter(filter::test));
    }

    @Override
    public ElrenoStream<Integer, ?> boxed() {
        return ElrenoStream.wrap(stream.boxed());
    }
}
