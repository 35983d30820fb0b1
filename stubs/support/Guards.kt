// Stand-in for a library's null-guard helper (not served).
package support

object Guards { @JvmStatic fun fail(target: Any?) {} }
