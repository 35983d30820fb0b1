// Stand-in for a library file loader's callback (not served).
package files

class FileLoader { fun interface Callback { fun onFileLoaded(f: java.io.File) } }
