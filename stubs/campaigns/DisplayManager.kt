// Stand-in for the in-app-messaging display manager (not served).
package campaigns

class DisplayManager { interface Callback }
