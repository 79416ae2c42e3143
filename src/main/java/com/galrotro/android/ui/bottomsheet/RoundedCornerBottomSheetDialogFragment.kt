/*
 * Bottom sheet dialog fragment that reports the rounded sheet theme and builds its dialog as a
 * RoundedCornerBottomSheetDialog.
 */
package com.galrotro.android.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.ui.R

/**
 * see: [RoundedCornerBottomSheetDialog]
 */
public open class RoundedCornerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @StyleRes
    override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

    /**
     * The dialog is built with its default theme argument, so it uses the same style that getTheme
     * returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        RoundedCornerBottomSheetDialog(requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
