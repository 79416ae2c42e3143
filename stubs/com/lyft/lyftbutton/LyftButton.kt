// Plain stand-in for Lyft's ride button (a ride-hailing service's SDK, not served): a view that
// takes the app's credentials and ride, and whose load reports that no ETA or price can be had,
// so the app shows its "get a ride" state. It requests no ride.
package com.lyft.lyftbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lyft.networking.ApiConfig
import com.lyft.networking.apiObjects.CostEstimate
import com.lyft.networking.apiObjects.Eta

class LyftButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ResultLoadedCallback {
        fun onSuccess(eta: Eta?)
        fun onSuccess(costEstimate: CostEstimate?)
        fun onFailure(t: Throwable)
    }

    var apiConfig: ApiConfig? = null
        private set
    var rideParams: RideParams? = null
        private set
    private var callback: ResultLoadedCallback? = null

    fun setApiConfig(apiConfig: ApiConfig) {
        this.apiConfig = apiConfig
    }

    fun setRideParams(rideParams: RideParams) {
        this.rideParams = rideParams
    }

    fun setResultLoadedCallback(callback: ResultLoadedCallback) {
        this.callback = callback
    }

    fun load() {
        callback?.onFailure(UnsupportedOperationException("Lyft's service is not available here"))
    }
}
