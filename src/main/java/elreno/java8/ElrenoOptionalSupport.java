/*
 * Same forwarding as the java.util variant, but over the backport's Optional, so it runs on any
 * API level. map keeps the result on the backport.
 */
package elreno.java8;

import java8.util.Optional;

class ElrenoOptionalSupport<T> implements ElrenoOptional<T> {

    private final Optional<T> optional;

    ElrenoOptionalSupport(Optional<T> optional) {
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
        // Throws the supplier's throwable only when the optional is empty.
        return optional.orElseThrow(supplier::get);
    }

    @Override
    public <U> ElrenoOptional<U> map(final ElrenoFunction<? super T, U> mapper) {
        return new ElrenoOptionalSupport<>(optional.map(mapper::apply));
    }
}
