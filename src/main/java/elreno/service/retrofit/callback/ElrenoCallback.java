package elreno.service.retrofit.callback;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * A Retrofit Callback with chained registration. Each registration returns a callback, so handlers
 * can be added in one expression.
 */
public interface ElrenoCallback<T> extends Callback<T> {

    ElrenoCallback<T> onSuccess(SuccessCallback<T> callback);

    ElrenoCallback<T> onFailure(FailureCallback<T> callback);

    ElrenoCallback<T> onComplete(CompleteCallback<T> callback);

    static ElrenoCallback<ResponseBody> empty() {
        return of(ResponseBody.class);
    }

    /**
     * @return A new callback instance
     */
    static <T> ElrenoCallback<T> of(Class<T> clazz) {
        // The class argument is unused. It only fixes T for type inference.
        return new ElrenoCallbackImpl<>();
    }

    /**
     * @return A new callback instance
     */
    static <T> ElrenoCallback<List<T>> ofList(Class<T> clazz) {
        // The class argument is unused. It only fixes the element type of the List.
        return new ElrenoCallbackImpl<>();
    }

    /**
     * Creates a callback for generic success response bodies.
     *
     * @deprecated Specify response type to allow precise handling of success/failure cases. Use
     *             factory method {@link #of(Class)} for specific response/error models.
     */
    @Deprecated
    static <T> GenericElrenoCallback<T> ofGeneric (Class<T> clazz) {
        return new GenericElrenoCallback<>(clazz);
    }

}
