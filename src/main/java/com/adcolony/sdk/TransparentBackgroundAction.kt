package com.adcolony.sdk

internal class TransparentBackgroundAction(
    private val owner: ViewHost,
    private val container: Message,
) : Function0<Unit> {

    // Reads the "transparent" flag from the message data and applies it to the owner.
    fun applyTransparentBackground() {
        ViewHost.setTransparent(owner, ParamReader.readFlag(container.data(), "transparent"))
    }

    /**
     * Lets this run as a zero-argument function; each call re-reads the flag and applies it.
     */
    override fun invoke() {
        applyTransparentBackground()
    }
}
