// Stand-in for the analytics SDK's parameter helper: turns a JSONObject into the
// name -> value map that the event tracker takes.
package json

import org.json.JSONObject

object JsonParams {
    /** Kotlin callers reach the object as `JsonParams.shared` too. */
    val shared: JsonParams get() = this

    fun toMap(json: JSONObject?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        json?.keys()?.forEach { key -> map[key] = json.opt(key)?.toString() ?: "" }
        return map
    }

    fun toParams(json: JSONObject?) = toMap(json)
    fun wrap(json: JSONObject?) = toMap(json)
    fun parse(json: JSONObject?) = toMap(json)
    fun build(json: JSONObject?) = toMap(json)
    fun fromJson(json: JSONObject?) = toMap(json)
    fun serialize(json: JSONObject?) = toMap(json)
    fun toJsonParams(json: JSONObject?) = toMap(json)
}
