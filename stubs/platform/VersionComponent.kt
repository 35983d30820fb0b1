// Stand-in for the Firebase platform version component (not served).
package platform

class VersionComponent { fun interface Extractor { fun extract(context: android.content.Context): String } }
