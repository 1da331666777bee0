package com.neusoft.si.j2jlib.wrapper;

/**
 * Device functions that a web screen's page asks for through the bridge.
 */
public interface IJ2JPluginHandler {

    /** Native.requestScanQrcode */
    void scanQRCode();

    /** Native.requestScanFace */
    void scanFace();

    /** The page's file input: pick an image. */
    void pickPhoto();
}
