/*
 * A list adapter whose rows each show one product's name in a single text view.
 */
package cn.net.eldatia.liantigou.fsengineer.units.question_set_list.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.model.ProductBean

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 题集列表项：题集名称
 */
class QuestionSetItemAdapter(context: Context?) : RecyclerArrayAdapter<ProductBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : BaseViewHolder<ProductBean>(parent, R.layout.item_text) {
            override fun setData(data: ProductBean) {
                (itemView as TextView).text = data.name
            }
        }
}
