// Stand-in for Google Play services' ConnectionResult (a sign-in service, not on this machine):
// the outcome of a failed connection, which here never has a resolution.
package com.google.android.gms.common;

public final class ConnectionResult {
}
