// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served here): a list adapter with an item click listener.
package com.jude.easyrecyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerArrayAdapter<T>(context: Context?) : RecyclerView.Adapter<BaseViewHolder<T>>() {
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    @JvmField
    protected var mItemClickListener: OnItemClickListener? = null
    private val items = ArrayList<T>()

    val count get() = items.size

    fun getItem(position: Int) = items[position]

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: Collection<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    abstract fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        (OnCreateViewHolder(parent, viewType) as BaseViewHolder<T>).apply {
            itemView.setOnClickListener { mItemClickListener?.onItemClick(dataPosition) }
        }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.setData(items[position])

    /**
     * Only list items are counted here; the library's adapter also counts its header and footer
     * views.
     */
    override fun getItemCount() = items.size
}
