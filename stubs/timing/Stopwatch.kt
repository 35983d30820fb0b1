// Stand-in for the performance SDK's timer (not served).
package timing

class Stopwatch
