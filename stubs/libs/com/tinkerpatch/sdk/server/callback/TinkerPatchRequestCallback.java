/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.server.callback.TinkerPatchRequestCallback),
 * a plain stand-in: the handler of the patch server's answers. This host has no patch server, so
 * it is never called.
 */
package com.tinkerpatch.sdk.server.callback;

public class TinkerPatchRequestCallback {
}
