package cn.net.eldatia.liantigou.fsengineer.event

/**
 * 产品信息有变化
 */
class ProductEvent(val no: String)
