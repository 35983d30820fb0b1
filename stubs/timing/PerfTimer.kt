// Stand-in for Firebase Performance's timer (not served): wall and elapsed time at creation.
package timing

class PerfTimer {
    @JvmField val timestamp = System.currentTimeMillis() * 1000
    @JvmField val elapsedTime = System.nanoTime() / 1000
}
