// Stand-in for the reactive library's Maybe (not served).
package rx

open class MaybeValue<T>(@JvmField val value: T? = null) {
    fun orElse(other: MaybeValue<T>): MaybeValue<T> = if (value == null) other else this
    companion object { @JvmStatic fun <T> just(v: T) = MaybeValue(v) }
}
