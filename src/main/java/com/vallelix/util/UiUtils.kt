package com.vallelix.util

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.google.android.material.textfield.TextInputLayout

object UiUtils {

    /**
     * Colours the layout's box stroke and hint with the given colour.
     */
    @JvmStatic
    fun updateTextInputLayoutColors(layout: TextInputLayout, @ColorInt color: Int) {
        layout.boxStrokeColor = color
        layout.hintTextColor = ColorStateList.valueOf(color)
    }
}
