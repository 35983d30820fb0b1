// Stand-in for the reactive library's Maybe operators (not served): holders of their sources.
package maybes

import rx.MaybeValue

class MapMaybe(@JvmField val source: Any?, @JvmField val fn: Any?) : MaybeValue<Any?>()
class ChainMaybe(@JvmField val source: Any?, @JvmField val fn: Any?) : MaybeValue<Any?>()
class WrapMaybe(@JvmField val source: Any?) : MaybeValue<Any?>()
class FilterMaybe(@JvmField val source: Any?, @JvmField val fn: Any?) : MaybeValue<Any?>()
