// Stand-in for Firebase Performance's app start trace (not served): traces go nowhere.
package com.google.firebase.perf.metrics;

import perfmodel.PerfApplicationState;
import perfmodel.PerfCounterSet;
import perfmodel.PerfTraceEvent;
import timing.PerfTimer;

/**
 * Has a public no-argument constructor, unlike Firebase Performance's AppStartTrace, whose single
 * instance comes from getInstance().
 */
public class AppStartTrace {
    public final Transport d = new Transport();
    public final Counters t = new Counters();
    public final PerfTraceEvent.PerfTraceEventBuilder g = PerfTraceEvent.newBuilder();
    private final PerfTimer start = new PerfTimer();
    public PerfTimer l = new PerfTimer(), m = new PerfTimer(), n = new PerfTimer(), q;
    public PerfTimer a() { return start; }
    public PerfTimer c() { return start; }
    public void e(PerfTraceEvent.PerfTraceEventBuilder builder) { d.c(builder.build(), PerfApplicationState.FOREGROUND_BACKGROUND); }

    public static final class Transport { public void c(PerfTraceEvent event, PerfApplicationState state) {} }
    public static final class Counters { public PerfCounterSet c() { return new PerfCounterSet(); } }
}
