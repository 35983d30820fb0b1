// Stand-in for the Facebook SDK's graph request types (not served): requests never go out.
package sdk

import android.os.Bundle
import java.util.concurrent.Executor
import org.json.JSONObject

enum class HttpMethod { GET, POST }

enum class LogBehavior { APP_EVENTS }

object UserSettings { @JvmStatic fun isAutoLogEnabled() = false }

class ApiRequest(token: Any?, path: String, params: Bundle?, method: HttpMethod, callback: Callback?) {
    interface Callback
    /**
     * Sends nothing and returns null; the Facebook SDK sends the request and returns its response.
     */
    fun executeAndWait(): Any? = null
    companion object {
        @JvmStatic fun newPostRequest(token: Any?, path: String, json: JSONObject, callback: Callback?) =
            ApiRequest(token, path, null, HttpMethod.POST, callback)
    }
}

class ReportCallback(report: instrument.CrashReport, kind: Int) : ApiRequest.Callback

class RequestBatch(@JvmField val requests: List<ApiRequest>)

class RequestBatchTask(private val batch: RequestBatch) { fun executeOnExecutor(executor: Executor) {} }
