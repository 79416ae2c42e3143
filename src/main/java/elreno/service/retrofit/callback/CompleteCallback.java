package elreno.service.retrofit.callback;

import retrofit2.Call;

/** Told when a call ends, before its success or failure callback. */
public interface CompleteCallback<T> {
    void onComplete(Call<T> call);
}
