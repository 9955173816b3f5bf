/*
 * Reads the question set page from the Pdu pool, then serves products filtered by subject and
 * sorted by a numeric field, and refreshes a single product in place.
 */
package cn.net.eldatia.liantigou.fsengineer.units.question_set_list.viewmodel

import cn.net.eldatia.liantigou.fsengineer.model.ProductBean
import cn.net.eldatia.liantigou.fsengineer.pdu.base.ApiStructure
import cn.net.eldatia.liantigou.fsengineer.units.course_list.viewmodel.CourseListViewModel
import cn.net.liantigou.pdu.Pdu

import com.alibaba.fastjson.JSON

/**
 * 题集列表。页面创建的实例由各Fragment通过getInstance共用
 */
class QuestionSetListViewModel : ApiStructure() {
    companion object {
        /**
         * Set by each constructor call, so getInstance returns the latest instance, and it throws
         * if none has been created yet.
         */
        private lateinit var instance: QuestionSetListViewModel

        fun getInstance() = instance
    }

    class Subject {
        var key = ""
        var name = ""
    }

    var title: String? = null
    var order = CourseListViewModel.Order()
    var subjects: List<Subject> = emptyList()
    private var products: List<ProductBean> = emptyList()

    init {
        instance = this
    }

    override fun load() {
        title = Pdu.dp.get("u.question_set_list.topbar.title")
        // A missing order becomes an Order with a null label and null content.
        order = JSON.parseObject(Pdu.dp.get("u.question_set_list.main.order") ?: "{}", CourseListViewModel.Order::class.java)
        subjects = Pdu.dp.getJsonArray("u.question_set_list.main.subjects")?.toJavaList(Subject::class.java) ?: emptyList()
        products = readProducts()
    }

    private fun readProducts() = Pdu.dp.getJsonArray("p.question_set_list")?.toJavaList(ProductBean::class.java) ?: emptyList()

    /** 科目（空：全部）的题集，按排序字段从大到小 */
    fun getFilterList(subjectKey: String, order: CourseListViewModel.Order.Content?): List<ProductBean> {
        val list = products.filter { subjectKey.isEmpty() || it.subject == subjectKey }
        if (order == null) return list
        // order.key must name a public numeric field of ProductBean; with sales values 3, 9 and 5,
        // the result is ordered 9, 5, 3.
        val field = ProductBean::class.java.getField(order.key)
        return list.sortedByDescending { (field.get(it) as Number).toDouble() }
    }

    /** 重新读取题集，更新列表持有的对象 */
    fun refreshProduct(no: String) {
        val fresh = readProducts().find { it.no == no } ?: return
        // Overwrites every public field of each held bean with that number, so lists keep the same
        // objects but show the new values; an unknown number changes nothing.
        products.filter { it.no == no }.forEach { old ->
            ProductBean::class.java.fields.forEach { it.set(old, it.get(fresh)) }
        }
    }
}
