// Stand-in for the in-app-messaging impression protos (not served).
package impressions

class ProtoBuilder<T>(@JvmField val d: T) { fun q() {}; fun o(): T = d }

class ImpressionList(private val items: MutableList<Impression> = ArrayList()) {
    class Impression(private val campaignId: String?) { fun getCampaignId() = campaignId }
    fun getImpressions(): List<Impression> = items
    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ImpressionList())
        @JvmStatic fun addImpression(i: Impression, list: ImpressionList) { list.items.add(i) }
    }
}

class FetchResponse
