// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.ui

class f_2 { fun b() {} }
