// Stand-in for the in-app-messaging campaign schedule filter (not served).
package campaigns

class CampaignFilter(@JvmField val settings: Settings, @JvmField val clock: Clock = Clock()) {
    class Settings(@JvmField val ignoreSchedule: Boolean)
    class Clock { fun now() = System.currentTimeMillis() }
}
