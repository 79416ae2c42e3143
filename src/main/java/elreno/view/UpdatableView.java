package elreno.view;

/**
 * A view that shows one item and can be given a new one.
 */
public interface UpdatableView<T> {
    void update(T data);
}
