// Stand-in for an obfuscated executor holder and its completion type (not served).
package k5

class f_2(@JvmField val c: java.util.concurrent.Executor)

class g_2 { class b_2 }
