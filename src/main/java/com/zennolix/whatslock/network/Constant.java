/*
 * Status codes for request results; 400, 401 and 404 are HTTP codes, while the negative values are
 * not HTTP statuses.
 */
package com.zennolix.whatslock.network;

public class Constant {
    public static final int HttpStatusUnauthorized = 401;
    public static final int HttpStatusLack = 400;
    public static final int HttpStatusNotFound = 404;
    public static final int HttpStatusUnknown = -1;
    public static final int HttpStatusHttp = -2;
    public static final int HttpStatusNetwork = -2;
}
