/*
 * Holds an empty nested Entry type and has no state or behaviour.
 */
package com.tordano.rem.manager.offerwalls;

public class OfferwallState {

    public static class Entry {
    }
}
