package com.appsflyer;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Stand-in for AppsFlyer (an ad-attribution service): its push service base class.
 */
public class FirebaseMessagingServiceListener extends FirebaseMessagingService {
}
