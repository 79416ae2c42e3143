package elreno.module.lightUp;

/** Hears which seat key the fan picked. */
public interface OnSeatSelectedListener {

    void onSeatSelected(String key);
}
