// Stand-in for androidx.browser's trusted-web connection pool (not served).
package androidx.browser.trusted

class TrustedWebActivityServiceConnectionPool {
    companion object { @JvmStatic fun a(pool: TrustedWebActivityServiceConnectionPool, uri: android.net.Uri) {} }
}
