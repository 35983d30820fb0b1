// Stand-in for a library's pending future (not served).
package futures

class PendingResult<T>
