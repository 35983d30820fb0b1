// Stand-in for an obfuscated library type named by DispatchRunnable (not served).
package q6

class k_2 { class c }
