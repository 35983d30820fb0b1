// Stand-in for Firebase Performance's transport manager (not served): metrics go nowhere.
package m7

class d_2 { fun d(builder: impressions.ProtoBuilder<o7.i_2>, appState: o7.d_2?) {} }
