// Stand-in for the http_libs settings type (com.selmero.http_libs), missing from the repo: AcceptAllHostnameVerifier takes it and reads nothing.
package com.selmero.http_libs.data;

public class HttpConfig {
}
