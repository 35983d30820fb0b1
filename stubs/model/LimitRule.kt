// Stand-in for the in-app-messaging model types (not served).
package model

class LimitRule(private val key: String) { fun getKey() = key }

class MessageAction

class MessageData(@JvmField val metadata: Metadata) { class Metadata(@JvmField val isTest: Boolean) }
