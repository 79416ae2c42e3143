/*
 * Creates ElrenoCollector values that wrap java.util.stream collectors on API 24 and above, or the
 * java8.util backport's equivalents below that, so callers get one type on any device. Each method
 * checks OS.hasNougatLevel24 and builds the same collector from the selected library. entriesToMap
 * and ofBundle build custom collectors from a supplier, an accumulator and a combiner. Their
 * combiners merge the second container into the first with putAll.
 */
package elreno.java8;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import elreno.OS;

public class ElrenoCollectors {

    public static <T> ElrenoCollector<T, ?, List<T>> toList() {
        if (OS.hasNougatLevel24()) {
            return new ElrenoCollector<>(Collectors.toList());
        } else {
            return new ElrenoCollector<>(java8.util.stream.Collectors.toList());
        }
    }

    public static <T, K, U> ElrenoCollector<T, ?, Map<K, U>> toMap(ElrenoFunction<? super T, ? extends K> keyMapper,
                                                                    ElrenoFunction<? super T, ? extends U> valueMapper) {
        if (OS.hasNougatLevel24()) {
            // No merge function is given, so duplicate keys make the standard toMap throw
            // IllegalStateException.
            return new ElrenoCollector<>(Collectors.toMap(keyMapper::apply, valueMapper::apply));
        } else {
            return new ElrenoCollector<>(java8.util.stream.Collectors.toMap(keyMapper::apply, valueMapper::apply));
        }
    }

    public static <T extends Map.Entry<K, U>, K, U> ElrenoCollector<T, ?, Map<K, U>> entriesToMap() {
        if (OS.hasNougatLevel24()) {
            // Unlike toMap, a duplicate key overwrites the earlier entry here, so the last entry's
            // value is kept.
            Collector<T, ?, Map<K, U>> collector = Collector.of(
                    HashMap::new,
                    (map, entry) -> map.put(entry.getKey(), entry.getValue()),
                    (map1, map2) -> mapBinaryOperator(map1, map2));
            return new ElrenoCollector<>(collector);
        } else {
            java8.util.stream.Collector<T, Map<K, U>, Map<K, U>> collector = java8.util.stream.Collectors.of(
                    HashMap::new,
                    (map, entry) -> map.put(entry.getKey(), entry.getValue()),
                    (map1, map2) -> mapBinaryOperator(map1, map2));
            return new ElrenoCollector<>(collector);
        }
    }

    /**
     * Mutates and returns map1; for a key present in both maps, map2's value wins.
     */
    private static <K, U> Map<K, U> mapBinaryOperator(Map<K, U> map1, Map<K, U> map2) {
        map1.putAll(map2);
        return map1;
    }

    public static ElrenoCollector<CharSequence, ?, String> joining() {
        if (OS.hasNougatLevel24()) {
            return new ElrenoCollector<>(Collectors.joining());
        } else {
            return new ElrenoCollector<>(java8.util.stream.Collectors.joining());
        }
    }

    /**
     * Keys each element by keyFunction and stores its value by the type rules in accumulate; a
     * repeated key overwrites the earlier one.
     */
    public static <T, K extends Serializable> ElrenoCollector<T, ?, Bundle> ofBundle(ElrenoFunction<T, String> keyFunction,
                                                                                     ElrenoFunction<T, K> valueFunction) {
        if (OS.hasNougatLevel24()) {
            return new ElrenoCollector<>(Collector.of(Bundle::new, accumulate(keyFunction, valueFunction)::accept,
                    (bundle1, bundle2) -> bundleCombiner(bundle1, bundle2)));
        } else {
            return new ElrenoCollector<>(java8.util.stream.Collectors.of(Bundle::new, accumulate(keyFunction, valueFunction)::accept,
                    (bundle1, bundle2) -> bundleCombiner(bundle1, bundle2)));
        }
    }

    private static Bundle bundleCombiner(Bundle bundle1, Bundle bundle2) {
        bundle1.putAll(bundle2);
        return bundle1;
    }

    private static <T, K extends Serializable> ElrenoAccumulator<Bundle, T> accumulate(final ElrenoFunction<T, String> keyFunction,
                                                                                        final ElrenoFunction<T, K> valueFunction) {
        return (bundle, element) -> {
            String key = keyFunction.apply(element);
            K value = valueFunction.apply(element);
            // Boolean.valueOf matches "true" ignoring case. So "TRUE" is stored with
            // putBoolean(key, true), while "false" or "yes" are stored as strings. Values that are
            // not Strings go through putSerializable.
            if (value instanceof String) {
                String valueString = (String) value;
                Boolean booleanValue = Boolean.valueOf(valueString);
                if (booleanValue) {
                    bundle.putBoolean(key, true);
                } else {
                    bundle.putString(key, valueString);
                }
            } else {
                bundle.putSerializable(key, value);
            }
        };
    }
}
