// Stand-in for the Facebook SDK's on-device processing marker (not served).
package ondevice

class OnDeviceProcessing
