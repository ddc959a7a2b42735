// Stand-in for the MSA device-id SDK, a device service that can't be had here: the device's ids.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
