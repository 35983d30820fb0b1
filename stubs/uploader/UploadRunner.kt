// Stand-in for the event transport's uploader (not served).
package uploader

class UploadRunner(@JvmField val store: eventstore.EventDatabase) {
    fun upload(target: transport.EventTarget, attempt: Int) {}
}
