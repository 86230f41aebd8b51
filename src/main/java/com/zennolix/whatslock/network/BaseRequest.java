/*
 * Empty base type for request bodies.
 */
package com.zennolix.whatslock.network;

public class BaseRequest {
}
