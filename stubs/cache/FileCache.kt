// Stand-in for a library file cache's internals (not served): the worker ResultDispatcher fills.
package cache

class FileSource

class FileCache {
    class Worker { @JvmField var source: FileSource? = null; @JvmField var file: java.io.File? = null; @JvmField var onReady: Runnable? = null }
}
