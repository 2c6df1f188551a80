// Stand-in for the http_libs response type (com.selmero.http_libs), missing from the repo: ResponseDispatcher only passes it on.
package com.selmero.http_libs.response;

public class Response {
}
