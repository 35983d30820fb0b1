// Stand-in for the reactive library's Single operators (not served): holders of their sources.
package singles

class JustSingle(@JvmField val value: Any?)
class MapSingle(@JvmField val source: Any?, @JvmField val fn: Any?)
class ResumeSingle(@JvmField val source: Any?, @JvmField val fn: Any?)
