// Stand-in for the Facebook SDK's app settings (not served).
package com.facebook.internal

class o_2(@JvmField val h: Boolean)
