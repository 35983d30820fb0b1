// Stand-in for the Facebook SDK's thread-check mode (not served).
package threads

object ThreadCheck { @JvmField var mode = 0 }
