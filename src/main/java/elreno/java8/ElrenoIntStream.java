/*
 * Abstracts an int stream over two backends, chosen by these factory methods from the API level.
 * ElrenoIntStreamJava8 wraps java.util.stream.IntStream and ElrenoIntStreamSupport wraps the
 * backport's IntStream.
 */
package elreno.java8;

import java.util.Arrays;
import java.util.stream.IntStream;

import java8.util.stream.IntStreams;

import elreno.OS;

public interface ElrenoIntStream {

    int[] toArray();

    int sum();

    <T> ElrenoStream<T, ?> mapToObj(ElrenoIntFunction<? extends T> mapper);

    ElrenoIntStream filter(ElrenoIntPredicate filter);

    ElrenoStream<Integer, ?> boxed();

    /**
     * On API 24 and above, the backport builds the range, which is copied to an array and passed
     * to of, so the result is backed by java.util. For example, range(2, 5) yields 2, 3, 4, and
     * the result is empty when start >= end.
     */
    static ElrenoIntStream range(int startInclusive, int endExclusive) {
        if (OS.hasNougatLevel24()) {
            return ElrenoIntStream.of(IntStreams.range(startInclusive, endExclusive).toArray());
        } else {
            return ElrenoIntStream.wrap(IntStreams.range(startInclusive, endExclusive));
        }
    }

    static ElrenoIntStream of(int... values) {
        if (OS.hasNougatLevel24()) {
            return ElrenoIntStream.wrap(Arrays.stream(values));
        } else {
            return ElrenoIntStream.wrap(IntStreams.of(values));
        }
    }

    /**
     * The wrap overload is chosen at compile time from the argument's static type.
     */
    static ElrenoIntStream wrap(IntStream stream) {
        return new ElrenoIntStreamJava8(stream);
    }

    static ElrenoIntStream wrap(java8.util.stream.IntStream stream) {
        return new ElrenoIntStreamSupport(stream);
    }
}
