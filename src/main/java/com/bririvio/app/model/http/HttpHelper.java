/*
 * Empty interface that RetrofitHelper implements, declaring no methods yet.
 */
package com.bririvio.app.model.http;

public interface HttpHelper {
}
