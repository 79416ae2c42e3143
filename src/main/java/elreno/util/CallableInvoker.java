package elreno.util;

import android.util.Log;

import java.util.concurrent.Callable;

/** Runs a callback whose result and exception nobody needs. */
public final class CallableInvoker {

    private CallableInvoker() {
    }

    /** A null callable does nothing; an exception is logged. */
    public static <T> T invoke(final Callable<T> callable) {
        if (callable == null) {
            return null;
        }
        try {
            return callable.call();
        } catch (Exception e) {
            Log.w("CallableInvoker", e);
            return null;
        }
    }
}
