// Stand-in for Material's SideSheetBehavior (material not served): the settle-callback fields.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Extends nothing in this stub, unlike Material's SideSheetBehavior, which is a
 * CoordinatorLayout.Behavior.
 */
public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;
    public void b(int state) { h = state; }

    public static final class c {
        public boolean b;
        public int a;
        public final SideSheetBehavior this$0;
        public c(SideSheetBehavior behavior) { this$0 = behavior; }
        public void a(int state) { a = state; }
    }
}
