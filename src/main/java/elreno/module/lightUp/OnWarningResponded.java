package elreno.module.lightUp;

/** Hears the fan's answer to the light-up warning. */
public interface OnWarningResponded {

    void onWarningAccepted();

    void onWarningDeclined();
}
