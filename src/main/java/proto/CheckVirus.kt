package proto

import lib.network.request.PlainPayload
import lib.network.request.PlainRequest

/** One app sent to the virus check: package, version and first signing certificate (hex). */
class CheckVirusApp {
    var packageName: String? = null
    var versionName: String? = null
    var signature: String? = null
}

/** The user's apps, one line each: "package<TAB>version<TAB>signature". */
class CheckVirusRequest : PlainRequest {
    var apps: Array<CheckVirusApp> = emptyArray()

    override fun encode(): String = apps.joinToString("") { app ->
        listOf(app.packageName, app.versionName, app.signature).joinToString("\t") { it.orEmpty().replace(Regex("[\t\n]"), " ") } + "\n"
    }
}

/** The packages the server flags, one per line. */
class CheckVirusResponse : PlainPayload {
    var virusPackages: List<String> = emptyList()

    override fun decode(body: String) {
        virusPackages = body.lines().map { it.trim() }.filter { it.isNotEmpty() }
    }
}
