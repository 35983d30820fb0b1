// Stand-in for the player's observer hub (not served).
package observers

class ObserverHub { interface Listener }
