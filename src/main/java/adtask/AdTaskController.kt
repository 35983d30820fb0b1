/*
 * Wraps a Runnable and runs it at once on the caller's thread when execute is called.
 */
package adtask

/** Runs one ad task; SwitchActionRunnable guards it with CrashShield. */
class AdTaskController(private val task: Runnable) {
    fun execute() = task.run()
}
