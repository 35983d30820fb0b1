// Stand-in for the Facebook SDK's view watcher (not served).
package viewtracking

class ViewWatcher { fun track(view: android.widget.EditText) {} }
