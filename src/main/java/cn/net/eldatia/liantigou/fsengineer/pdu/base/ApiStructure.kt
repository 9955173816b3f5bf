package cn.net.eldatia.liantigou.fsengineer.pdu.base

/**
 * 视图模型：load 从 Pdu 数据池读取页面数据
 */
abstract class ApiStructure {
    abstract fun load()
}
