package com.galrotro.android.ui.bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.ui.R

/**
 * Convenience component that uses our rounded bottom sheet style by default
 */
@Suppress("CanBePrimaryConstructorProperty")
public open class RoundedCornerBottomSheetDialog(
    context: Context,
    theme: Int = R.style.SgBottomSheetDialogTheme,
) : BottomSheetDialog(context, theme)
