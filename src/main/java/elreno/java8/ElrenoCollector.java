package elreno.java8;

import java.util.stream.Collector;

/**
 * A collector for either stream library: ElrenoCollectors builds it for the library that the
 * device's streams use, and each stream reads its own form.
 */
public class ElrenoCollector<T, A, R> {

    private final Collector<T, A, R> java8Collector;
    private final java8.util.stream.Collector<T, A, R> supportCollector;

    public ElrenoCollector(Collector<T, A, R> collector) {
        this.java8Collector = collector;
        this.supportCollector = null;
    }

    public ElrenoCollector(java8.util.stream.Collector<T, A, R> collector) {
        this.java8Collector = null;
        this.supportCollector = collector;
    }

    public Collector<T, A, R> getJava8Collector() {
        return java8Collector;
    }

    public java8.util.stream.Collector<T, A, R> getSupportCollector() {
        return supportCollector;
    }
}
