// Stand-in for library camera-executor types (not served).
package tasks

import java.util.concurrent.Executor

class CameraExecutorTask(@JvmField val executor: Executor)

class CameraSessionConfig { open class CameraCompletionCallback : executors.DelegatingFuture.Completer() { fun fail(e: Exception) { setException(e) } } }
