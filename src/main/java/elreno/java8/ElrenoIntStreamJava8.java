/*
 * Forwards each ElrenoIntStream operation to a java.util.stream.IntStream, available only from API
 * 24. filter, mapToObj and boxed return new wrappers. toArray and sum consume the stream, so a
 * second terminal call on it throws IllegalStateException.
 */
package elreno.java8;

import androidx.annotation.RequiresApi;

import java.util.stream.IntStream;

@RequiresApi(24)
public class ElrenoIntStreamJava8 implements ElrenoIntStream {
    private IntStream stream;

    @Override
    public int[] toArray() {
        return stream.toArray();
    }

    public ElrenoIntStreamJava8(IntStream intStream) {
        this.stream = intStream;
    }

    @Override
    public int sum() {
        return stream.sum();
    }

    @Override
    public <R> ElrenoStream<R, ?> mapToObj(ElrenoIntFunction<? extends R> mapper) {
        // ElrenoStream.wrap receives a java.util Stream here, so the result is an
        // ElrenoStreamJava8.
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
