// Stand-in for the Pdu unit framework (not served here): opens units by command; its data pool, which the framework's
// server fills, is filled by Pdu.dp.load here.
package cn.net.liantigou.pdu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

object Pdu {
    private var unitsPackage = ""

    @JvmField
    val cmd = Cmd()

    @JvmField
    val dp = Dp()

    fun init(context: Context, version: String, unitsPackage: String) {
        this.unitsPackage = unitsPackage
    }

    class Cmd {
        /** openUnit://<key>?<a>=<b>: the main page of unit <unitsPackage>.<key>.<Key>, with the unit and the query. */
        fun run(context: Context?, command: String) {
            try {
                val uri = Uri.parse(command)
                require(uri.scheme == "openUnit") { "unknown command" }
                val key = uri.host!!
                val unit = Class.forName("$unitsPackage.$key.${key.replaceFirstChar { it.uppercase() }}").newInstance()
                val page = unit.javaClass.getMethod("getMainPage").invoke(unit) as Class<*>
                val intent = Intent(context, page).putExtra("unit", unit as Parcelable)
                uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
                context!!.startActivity(intent)
            } catch (e: Exception) {
                Log.w("Pdu", "cannot run $command: $e")
            }
        }
    }

    class Dp {
        private var pool = JSONObject()
        private var queues = 0

        fun load(json: String) {
            pool = JSON.parseObject(json)
        }

        private fun find(path: String): Any? = path.split('.').fold(pool as Any?) { node, name -> (node as? JSONObject)?.get(name) }

        fun get(path: String) = find(path)?.toString()

        fun getJsonArray(path: String) = find(path) as? JSONArray

        fun newSubmitQueue(name: String): String {
            val queue = "${name}_${++queues}"
            (pool.getJSONObject("submit") ?: JSONObject().also { pool["submit"] = it })[queue] = JSONArray()
            return "submit.$queue"
        }
    }
}
