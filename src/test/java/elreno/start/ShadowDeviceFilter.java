package elreno.start;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * The host filters as a device does: a Filter's performFiltering runs on the filter's own worker
 * thread and its results come back on the caller's looper. Robolectric's own Filter shadow runs
 * performFiltering on the calling thread, the main one, where a lookup that waits for the main
 * thread (the send screen's recipient suggestions) would wait for itself. This shadow replaces it and
 * shadows no method, so Filter's own code runs.
 */
@Implements(Filter.class)
public class ShadowDeviceFilter {
}
