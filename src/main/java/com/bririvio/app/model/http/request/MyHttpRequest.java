/*
 * Empty abstract class with no members, so it can only serve as a base type.
 */
package com.bririvio.app.model.http.request;

public abstract class MyHttpRequest {
}
