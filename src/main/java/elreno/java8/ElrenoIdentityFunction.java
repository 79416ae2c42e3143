/*
 * Stateless singleton ElrenoFunction that returns its argument unchanged; INSTANCE is the only
 * instance.
 */
package elreno.java8;

public final class ElrenoIdentityFunction implements ElrenoFunction {

    public static final ElrenoIdentityFunction INSTANCE = new ElrenoIdentityFunction();

    private ElrenoIdentityFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return t;
    }
}
