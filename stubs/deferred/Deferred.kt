// Stand-in for the dependency-injection library's deferred values (not served).
package deferred

fun interface ValueProvider { fun get(): Any? }

class Pending { fun interface Handler { fun handle(provider: ValueProvider) } }

interface Provider

class Deferred { fun interface Handler { fun handle(provider: Provider) } }
