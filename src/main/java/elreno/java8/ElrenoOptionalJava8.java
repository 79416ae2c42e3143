/*
 * Forwards each call to java.util.Optional, available only from API 24;
 * ElrenoStreamJava8.findFirst creates it. get throws NoSuchElementException when empty, and
 * orElseGet calls the supplier only when empty.
 */
package elreno.java8;

import androidx.annotation.RequiresApi;

import java.util.Optional;

@RequiresApi(24)
class ElrenoOptionalJava8<T> implements ElrenoOptional<T> {
    private final Optional<T> optional;

    ElrenoOptionalJava8(Optional<T> optional) {
        this.optional = optional;
    }

    public T get() {
        return optional.get();
    }

    public boolean isPresent() {
        return optional.isPresent();
    }

    public void ifPresent(ElrenoConsumer<? super T> consumer) {
        optional.ifPresent(consumer::accept);
    }

    public T orElse(T t) {
        return optional.orElse(t);
    }

    public T orElseGet(ElrenoSupplier<? extends T> supplier) {
        return optional.orElseGet(supplier::get);
    }

    public <X extends Throwable> T orElseThrow(ElrenoSupplier<? extends X> supplier) throws Throwable {
        return optional.orElseThrow(supplier::get);
    }

    @Override
    public <U> ElrenoOptional<U> map(final ElrenoFunction<? super T, U> mapper) {
        // An empty optional stays empty, and a mapper returning null also yields an empty one.
        return new ElrenoOptionalJava8<>(optional.map(mapper::apply));
    }
}
