// Stand-in for Google+ sign-in's Plus entry point (a sign-in service, not on this machine): the API
// and scope names the client asks for.
package com.google.android.gms.plus;

public final class Plus {

	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
}
