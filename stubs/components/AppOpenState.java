// Stand-in for a library-internal lazily filled set (only androidx.browser.trusted.h_2 kind 13 names it):
// values wait in pending until results exists.
package components;

import java.util.ArrayList;
import java.util.List;

import inject.LazyValue;

public final class AppOpenState {
    public List<Object> results;
    public final List<LazyValue<?>> pending = new ArrayList<>();
}
