// Stand-in for the Fyber SDK: virtual currency error (never produced by the stand-in).
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
}
