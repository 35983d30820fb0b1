// Stand-in for the event transport's priority enum (not served).
package transportapi

enum class DeliveryPriority { DEFAULT, HIGHEST }
