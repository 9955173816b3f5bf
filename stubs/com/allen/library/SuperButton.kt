// Stand-in for SuperButton (not served here): a plain button.
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class SuperButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
