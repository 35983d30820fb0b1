// Stand-in for the event store's guarded-block type (not served).
package eventsync

class SyncGuard { fun interface Block<T> { fun execute(): T } }
