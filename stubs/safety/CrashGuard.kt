// Stand-in for the Facebook SDK's crash shield (not served): a class that threw is skipped later.
package safety

object CrashGuard {
    private val crashed = HashSet<Any>()
    @JvmStatic fun isDisabled(o: Any) = o in crashed
    @JvmStatic fun handle(o: Any, t: Throwable) { crashed.add(o) }
}
