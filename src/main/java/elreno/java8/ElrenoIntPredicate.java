package elreno.java8;

import java.util.Objects;

/**
 * Primitive int predicate that avoids boxing; ElrenoIntStream.filter uses it on either backend.
 */
@FunctionalInterface
public interface ElrenoIntPredicate {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     */
    boolean test(int value);

    /**
     * Returns a composed predicate that represents a short-circuiting logical
     * AND of this predicate and another.  When evaluating the composed
     * predicate, if this predicate is {@code false}, then the {@code other}
     * predicate is not evaluated.
     *
     * <p>Any exceptions thrown during evaluation of either predicate are relayed
     * to the caller; if evaluation of this predicate throws an exception, the
     * {@code other} predicate will not be evaluated.
     *
     * @param other a predicate that will be logically-ANDed with this
     *              predicate
     * @return a composed predicate that represents the short-circuiting logical
     * AND of this predicate and the {@code other} predicate
     * @throws NullPointerException if other is null
     */
    default ElrenoIntPredicate and(ElrenoIntPredicate other) {
        // Checked when composing, so a null other fails here instead of on the first test.
        Objects.requireNonNull(other);
        // The composed lambda holds this predicate and the other one and evaluates both again on
        // every call.
        return t -> test(t) && other.test(t);
    }

    /**
     * Returns a predicate that represents the logical negation of this
     * predicate.
     *
     * @return a predicate that represents the logical negation of this
     * predicate
     */
    default ElrenoIntPredicate negate() {
        // The result is a new predicate; this one is left unchanged.
        return t -> !test(t);
    }

    /**
     * Returns a composed predicate that represents a short-circuiting logical
     * OR of this predicate and another.  When evaluating the composed
     * predicate, if this predicate is {@code true}, then the {@code other}
     * predicate is not evaluated.
     *
     * <p>Any exceptions thrown during evaluation of either predicate are relayed
     * to the caller; if evaluation of this predicate throws an exception, the
     * {@code other} predicate will not be evaluated.
     *
     * @param other a predicate that will be logically-ORed with this
     *              predicate
     * @return a composed predicate that represents the short-circuiting logical
     * OR of this predicate and the {@code other} predicate
     * @throws NullPointerException if other is null
     */
    default ElrenoIntPredicate or(ElrenoIntPredicate other) {
        // Checked when composing, so a null other fails here instead of on the first test.
        Objects.requireNonNull(other);
        return t -> test(t) || other.test(t);
    }

}
