/*
 * Plain row model; isSelected is its only mutable field and starts false.
 */
package model

/** A row of the language list: flag, shown name, locale code, and whether it is the marked one. */
class Language(val flag: Int, val name: String, val locale: String) {
    var isSelected = false
}
