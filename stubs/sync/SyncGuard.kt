// Stand-in for the event transport's guarded section (not served).
package sync

class SyncGuard { fun interface Section { fun execute(): Any? } }
