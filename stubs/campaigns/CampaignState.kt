// Stand-in for the in-app-messaging campaign state (not served).
package campaigns

class CampaignState(private val exempt: Boolean) { fun isExempt() = exempt }
