// Stand-in for EasyRecyclerView's BaseViewHolder (not served here): a row built from a layout.
package com.jude.easyrecyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(parent: ViewGroup, layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    abstract fun setData(data: T)

    val context: Context get() = itemView.context

    val dataPosition get() = bindingAdapterPosition
}
