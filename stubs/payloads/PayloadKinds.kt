// Stand-in for the in-app-messaging payload-kind check (not served).
package payloads

object PayloadKinds { @JvmStatic fun matches(kind: Int, expected: Int) = kind == expected }
