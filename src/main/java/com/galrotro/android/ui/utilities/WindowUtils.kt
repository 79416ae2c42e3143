/*
 * Window and display measurements, read from the decor view or the default display.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Display
import android.view.Window
import android.view.WindowManager
import kotlin.reflect.full.functions

class WindowUtils {
    companion object {

        /**
         * Takes the top of the window's visible display frame, which lies below the status bar.
         */
        fun getStatusBarHeight(window: Window) = Rect().also {
            window.decorView.getWindowVisibleDisplayFrame(it)
        }.top

        @Suppress("DEPRECATION")
        fun getRealDisplayHeight(windowManager: WindowManager): Int {
            var size = Point()
            val display = windowManager.defaultDisplay

            // From API 17, getRealSize reports the full display, including system decoration
            // areas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size)
            } else { // Below API 17
                // Before API 17, the hidden getRawWidth and getRawHeight are looked up by
                // reflection; a missing method makes the cast throw, which is caught, leaving 0.
                try {
                    size.x =
                        Display::class
                            .functions
                            .firstOrNull { it.name == "getRawWidth" }
                            ?.call(display) as Int

                    size.y =
                        Display::class
                            .functions
                            .firstOrNull { it.name == "getRawHeight" }
                            ?.call(display) as Int
                } catch (e: Exception) {
                }
            }

            return size.y
        }
    }
}
