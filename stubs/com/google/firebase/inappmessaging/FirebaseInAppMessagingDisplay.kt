// Stand-in for Firebase In-App Messaging's display interface (not served).
package com.google.firebase.inappmessaging

fun interface FirebaseInAppMessagingDisplay { fun displayMessage(message: model.MessageData, callbacks: events.DisplayCallbacks) }
