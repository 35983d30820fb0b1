// Stand-in for Firebase Performance's remote config value (not served).
package r7

class c
