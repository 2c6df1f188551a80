// Stand-in for the http_libs request type (com.selmero.http_libs), missing from the repo: ResponseDispatcher only passes it on.
package com.selmero.http_libs.request.base;

public abstract class Request {
}
