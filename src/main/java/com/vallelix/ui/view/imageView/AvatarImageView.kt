package com.vallelix.ui.view.imageView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view that shows a user's avatar.
 */
class AvatarImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
