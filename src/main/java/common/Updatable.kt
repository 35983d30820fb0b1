/*
 * One-method contract with no arguments or result; the implementer decides what update does.
 */
package common

/** Something that refreshes itself on request. */
interface Updatable {
    fun update()
}
