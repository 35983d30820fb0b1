// Stand-in for the event transport's backend and scheduler (not served).
package transport

import uploader.UploadRunner

class BackendTransport(@JvmField val destination: EventTarget)

class TransportScheduler(@JvmField val uploader: UploadRunner) {
    companion object {
        private val shared by lazy { TransportScheduler(UploadRunner(eventstore.EventDatabase())) }
        @JvmStatic fun getInstance() = shared
    }
}
