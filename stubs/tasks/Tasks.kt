// Stand-in for library task-queue and camera-executor types (not served).
package tasks

import java.util.concurrent.Executor

class TaskQueue { fun interface FailureListener { fun onFailure(e: Exception) } }

class CameraExecutorTask(@JvmField val executor: Executor)

class CameraSessionConfig { open class CameraCompletionCallback : executors.DelegatingFuture.Completer() { fun fail(e: Exception) { setException(e) } } }
