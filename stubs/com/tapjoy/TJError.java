// Stand-in for the Tapjoy SDK's error.
package com.tapjoy;

public class TJError {
}
