// Stand-in for the crash SDK's report JSON transform (not served).
package report

import android.util.JsonReader

object ReportJsonTransform {
    fun interface ObjectParser { fun parse(reader: JsonReader): Any? }
    @JvmStatic fun parseValue(reader: JsonReader): Any? = reader.nextString()
}
