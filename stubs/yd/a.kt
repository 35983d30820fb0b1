// Stand-in for the Kotlin runtime's obfuscated function base (not served): the root of functional.*.
package yd

interface a<out R>
