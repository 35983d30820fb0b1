// Stand-in for the Facebook SDK's conversions-API settings callback (not served).
package cloudbridge

class SettingsCallback : sdk.ApiRequest.Callback
