/*
 * Sort menu data read from JSON: a label plus options, each with a display name and a ProductBean
 * field key.
 */
package cn.net.eldatia.liantigou.fsengineer.units.course_list.viewmodel

class CourseListViewModel {
    class Order {
        var label: String? = null
        var content: List<Content>? = null

        /** key：排序所按的产品字段 */
        class Content {
            var name: String? = null
            var key = ""
        }
    }
}
