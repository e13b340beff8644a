// Stand-in for the Fyber SDK: request error (never produced by the stand-in).
package com.fyber.requesters;

public class RequestError {
}
