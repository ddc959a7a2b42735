// Stand-in for the MSA device-id SDK, a device service that can't be had here: the answer to InitSdk.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
