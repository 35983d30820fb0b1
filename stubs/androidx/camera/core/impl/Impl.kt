// Stand-in for CameraX core internals (not served): the types the dispatchers and video classes name.
package androidx.camera.core.impl

interface Config {
    class Option<T>
    fun interface OptionMatcher { fun onOptionMatched(option: Option<*>): Boolean }
}

interface Observable<T>

/**
 * Nothing reads the value back, while CameraX's Observable offers fetchData and observers.
 */
class ConstantObservable<T>(private val value: T?) : Observable<T> {
    companion object { @JvmStatic fun <T> withValue(value: T?): Observable<T> = ConstantObservable(value) }
}

class Timebase

open class DeferrableSurface

class j_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable { override fun run() {} }
