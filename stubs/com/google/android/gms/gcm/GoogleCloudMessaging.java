/*
 * Stand-in for Google Cloud Messaging, the push service, which can't be reached here.
 * The app only declares a field of this type.
 */
package com.google.android.gms.gcm;

/**
 * Has no members, unlike the library class.
 */
public class GoogleCloudMessaging {
}
