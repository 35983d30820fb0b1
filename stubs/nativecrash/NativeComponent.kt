// Stand-in for the crash SDK's native component holder (not served).
package nativecrash

import java.util.concurrent.atomic.AtomicReference

interface NativeComponent

class NativeComponentProxy { @JvmField val componentRef = AtomicReference<NativeComponent>() }
