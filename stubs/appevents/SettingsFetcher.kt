// Stand-in for the Facebook SDK's app-settings fetch callback (not served).
package appevents

class SettingsFetcher { fun interface Callback { fun activateApp() } }
